/*
 * A ResultBase object keyed "EditGreeting" whose result is a String.
 */
package unnamed

object EditGreetingScreen : ResultBase<String>(
    key = "EditGreeting",
)
