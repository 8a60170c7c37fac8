/*
 * Holds two suspend helpers. One upserts a loaded number's id and then calls recall, but only when
 * a number is returned. The other builds a handler from host.source on each call and runs the
 * input through its block.
 */
package unnamed

internal suspend fun setActiveNumberAndRecall(viewModel: CallsTabViewModel) {
        viewModel.individualContactCallHistories.loadNumber(false)?.let { number ->
            viewModel.numbersRepository.upsertNumber(number.id)
            viewModel.recall()
        }
    }

internal suspend fun handleWithResolvedHandler(host: HandlerHost, input: HandlerInput): HandlerOutput {
        val handler = HandlerFactory.create(host.source)
        return handler.block(input)
    }
