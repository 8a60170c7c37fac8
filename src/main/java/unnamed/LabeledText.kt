/*
 * Passes label and text unchanged to the RequestException constructor.
 */
package unnamed

class LabeledText(label: String, text: CharSequence) : RequestException(label, text)
