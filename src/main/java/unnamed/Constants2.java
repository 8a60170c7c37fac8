/*
 * Exposes ITEM_TYPE_API as 0; loading it also reads SharedConstants.value, which initializes that
 * class.
 */
package unnamed;

public final class Constants2
{

    public static final int ITEM_TYPE_API;

    static 
    {
        ITEM_TYPE_API = 0;
        int i = SharedConstants.value;
    }
}
