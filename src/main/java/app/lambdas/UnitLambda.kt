/*
 * Singleton event-builder callback that does nothing with the builder it receives.
 */
package app.lambdas

object UnitLambda : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
    }
}
