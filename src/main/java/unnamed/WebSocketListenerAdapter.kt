/*
 * Subclasses override only the web socket events they need; text and binary messages arrive
 * through two onMessage overloads, and the binary one carries a PingFrame.
 */
package unnamed

/** Receives web socket events; every callback does nothing unless overridden. */
abstract class WebSocketListenerAdapter {
  open fun onOpen(webSocket: MessageSink, response: HttpResponse) {
  }

  open fun onClosed(webSocket: MessageSink, code: Int, reason: String) {
  }

  open fun onClosing(webSocket: MessageSink, code: Int, reason: String) {
  }

  open fun onFailure(webSocket: MessageSink, t: Throwable, response: HttpResponse?) {
  }

  open fun onMessage(webSocket: MessageSink, text: String) {
  }

  open fun onMessage(webSocket: MessageSink, bytes: PingFrame) {
  }
}
