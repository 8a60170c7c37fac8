package unnamed

/**
 * The SolleBex core: loads the banner config when made and carries out the actions that banner
 * pages ask for.
 */
internal interface ConfigCore {
    fun invokeAction(link: String, clientData: ClientData, host: HtmlBannerFragment, root: SearchQueryHandler)
}
