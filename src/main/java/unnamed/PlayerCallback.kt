package unnamed

interface PlayerCallback {


    @Suppress("EmptyFunctionBlock")
    fun onUpdate(state: PlayerUpdate)

    /**
     * Receives the whole list, as a mutable ArrayList.
     */
    fun onListChanged(list: ArrayList<AudioFileDTO>)

}
