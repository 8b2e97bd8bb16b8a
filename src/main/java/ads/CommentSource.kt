package ads

import app.entity.TestRateEntity
import app.model.TestRateModel

/**
 * The rating repository of RatingPresenter3. kind is the selector its callers pass (0).
 */
class CommentSource(val kind: Int) {

    fun toTestRateModel(entity: TestRateEntity?): TestRateModel? = entity?.let {
        TestRateModel(it.ratePlus, it.rateAfter, it.rateMinus, it.messageOk, it.error, it.errorCode)
    }
}
