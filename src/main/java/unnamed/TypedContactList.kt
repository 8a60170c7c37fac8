package unnamed

/**
 * Every override only forwards to ArrayList; capacity is just the initial size.
 */
class TypedContactList(capacity: Int) : ArrayList<TypeArgument>(capacity), TypeArgumentList{

	override fun contains(element: TypeArgument): Boolean {
		return super.contains(element)
	}

	override fun indexOf(element: TypeArgument): Int {
		return super.indexOf(element)
	}

	override fun lastIndexOf(element: TypeArgument): Int {
		return super.lastIndexOf(element)
	}

	override fun remove(element: TypeArgument): Boolean {
		return super.remove(element)
	}

}
