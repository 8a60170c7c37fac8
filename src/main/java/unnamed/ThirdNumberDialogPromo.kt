/*
 * A single ResultBase of Unit identified by the key "ThirdNumberDialogPromoKey".
 */
package unnamed

object ThirdNumberDialogPromo : ResultBase<Unit>("ThirdNumberDialogPromoKey")
