/*
 * Keeps the selected phone number and the free-tariff config in step and reports the number state.
 * The repository supplies the number list and selection, while the config records whether the
 * current selection is free.
 */
package unnamed

class FreeNumberInteractorImpl(
    private val phoneFreeNumberConfig: FreeNumberConfig,
    private val phoneNumberEntityDataSource: Repository,
) : NumberStateFlow {

    /**
     * The first combined value is ignored; the result is true when nothing is selected or the
     * selected number is on a free tariff.
     */
    override val freeNumberSelected: CombinedFlow<Boolean> =
        CombinedFlow(
            phoneFreeNumberConfig.activeNumbers(),
            phoneNumberEntityDataSource.observeSelected()
        ) { _, selected -> selected == null || selected.isFreeTariff }

    /**
     * A null id, or an id missing from the fetched list, falls through to clearing the selection
     * and marking the config free.
     */
    override suspend fun setSelectedNumber(selectedId: Long?) {
        if (selectedId != null) {
            val selected = phoneNumberEntityDataSource
                .fetchItems()
                .find { selectedId == it.id }

            if (selected != null) {
                phoneNumberEntityDataSource.selectNumber(selected.id)
                phoneFreeNumberConfig.setFree(selected.isFreeTariff)
                return
            }
        }

        phoneNumberEntityDataSource.clearSelection()
        phoneFreeNumberConfig.setFree(true)
    }

    /**
     * skipStatus switches the match from active status to locked; either way free-tariff numbers
     * are skipped and the first match in list order wins.
     */
    override suspend fun getFirstNotFreeActiveNumber(skipStatus: Boolean): UserPhoneNumber? =
        phoneNumberEntityDataSource
            .fetchItems()
            .find {
                (if (skipStatus) it.isLocked else it.isActiveStatus) && !it.isFreeTariff
            }

    /**
     * Reports once per call, in priority order: an active paid number, else a locked paid number,
     * else None.
     */
    override suspend fun observeState(onStateChanged: suspend (NumberState) -> Unit) {
        val items = phoneNumberEntityDataSource.fetchItems()

        items.find { it.isActiveStatus && !it.isFreeTariff }?.let {
            onStateChanged(NumberState.Active(it.number))
        } ?: run {
            items.find { it.isLocked && !it.isFreeTariff }?.let {
                onStateChanged(NumberState.Locked(it.number))
            } ?: run {
                onStateChanged(NumberState.None)
            }
        }
    }
}
