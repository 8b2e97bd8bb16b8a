/*
 * Converts a rate entity into a TestRateModel through the repository. A null mapping throws
 * IllegalArgumentException, so it shows up as an error rather than as a null value.
 */
package app.presenter

import app.entity.TestRateEntity
import app.model.TestRateModel
import kotlin.jvm.functions.Function1

class ResponseToUpdate(private val presenter: CommentVotePresenter): Function1<TestRateEntity, TestRateModel> {
    override fun invoke(response: TestRateEntity): TestRateModel {
        return presenter.repository.toTestRateModel(response) ?: throw IllegalArgumentException()
    }
}
