package unnamed

/*
 * Binding classes that the tree names twice: the view holders name them one way and the adapters
 * that inflate them another. Each pair is one layout, so the holder names point at the binding class.
 */
typealias CountryItemBinding = ItemVerificationCountryBinding
typealias DynamicSubscriptionBinding = ItemDynamicSubsSpecialOfferBinding
typealias SubscriptionBlockBinding = ItemDynamicSubs001003Binding
typealias ItemContactDataBinding = ContentBinding
