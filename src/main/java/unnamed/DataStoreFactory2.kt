/*
 * Builds a data store from a file-producing lambda, and keeps a card's shadow background and
 * padding in step with its elevation. createDataStore puts together a DataStoreFactory with the
 * default serializer, a corruption handler and the file producer. It adds a migration runner with
 * no migrations and an error handler, and runs everything in a scope on the Default dispatcher.
 * setCardElevation updates the background only when a value changed, then always calls
 * updatePadding.
 */
package unnamed

fun createDataStore(produceFile: () -> Any?): DataStore {
    // The store's background work runs in this scope, on Dispatchers.Default plus the job element.
    val scope = CoroutineScopeKt.createScope(Dispatchers.Default.plus(BundleKt.job()))

    val fileProducer = DataStoreFile(produceFile, 1)
    // With an empty list, the migration runner has nothing to apply before the first read.
    val migrations = EmptyList
    val factory = DataStoreFactory(SerializerDefaults.DEFAULT, CorruptionHandlerImpl(), fileProducer)
    val dataStoreImpl = DataStoreImpl(
        factory,
        listOf(MigrationRunner(migrations, null)),
        ThrowingErrorHandler(),
        scope
    )

    return DataStore(DataStore(dataStoreImpl))
}

fun setCardElevation(delegate: CardDelegate.Impl, elevation: Float) {
    val background = delegate.background
    val useCompatPadding = delegate.owner.getUseCompatPadding()
    val preventCornerOverlap = delegate.owner.getPreventCornerOverlap()
    // Redrawing is skipped when elevation and both owner flags already match the background.
    if (elevation != background.elevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
        background.elevation = elevation
        background.useCompatPadding = useCompatPadding
        background.preventCornerOverlap = preventCornerOverlap
        // Bounds are recomputed before invalidating, so the redraw uses the new elevation and
        // flags.
        background.updateBounds(null)
        background.invalidateSelf()
    }

    // Padding is recomputed on every call, even when nothing above changed.
    delegate.updatePadding()
}

fun ShadowDelegate.updatePadding() {
    val impl = this as CardDelegate.Impl
    // Without compat padding the card reserves no room for the shadow.
    if (!impl.owner.getUseCompatPadding()) {
        impl.setShadowPadding(0, 0, 0, 0)
        return
    }

    val elevation = impl.background.elevation
    val radius = impl.background.radius
    val owner = impl.owner
    // Without corner-overlap prevention and with elevation 3, horizontal padding is ceil(3) = 3
    // and vertical padding is ceil(4.5) = 5. With it, (1 - CORNER_INSET_FACTOR) * radius is added
    // to both.
    val horizontalShadow = if (owner.getPreventCornerOverlap()) {
        ((1.0 - CardConstants.CORNER_INSET_FACTOR) * radius + elevation).toFloat()
    } else {
        elevation
    }
    // Rounding up keeps the padding at least as large as the shadow extent.
    val horizontalPadding = Math.ceil(horizontalShadow.toDouble()).toInt()
    val verticalPadding = Math.ceil(
        (if (owner.getPreventCornerOverlap()) {
            ((1.0 - CardConstants.CORNER_INSET_FACTOR) * radius + elevation * 1.5f).toFloat()
        } else {
            elevation * 1.5f
        }).toDouble()
    ).toInt()
    impl.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
}
