package app.subscription

/**
 * An owner of Rx subscriptions. Kind 3 of app.blocks.UnsubscribeAction logs when one of its
 * subscriptions ends.
 */
interface SubscriptionOwner
