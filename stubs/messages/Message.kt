// A queued message in the shape the minifier left it (messages.Message): a kind and its payload.
package messages

class Message(@JvmField val what: Int, @JvmField val payload: Any?)
