/*
 * Looks up rules by key in a fixed map and never allows retries.
 */
package unnamed

class MapBackedRuleSet(
  val rules: Map<RuleKey, Rule>,
) : RuleSet() {
  override fun isRetryable(): Boolean = false

  override fun isEmpty(): Boolean = rules.isEmpty()

  override fun lookup(routeName: RuleKey): Rule? = rules[routeName]
}
