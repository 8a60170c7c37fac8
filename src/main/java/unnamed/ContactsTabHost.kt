package unnamed

interface ContactsTabHost {
    val router: Router<ContactsEvent>
    val items: ContactItems

    fun release()
}
