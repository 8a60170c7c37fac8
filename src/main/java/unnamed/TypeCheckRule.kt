/*
 * Pairs one target (a single class ID, a name pattern or a collection of class IDs) with
 * validation checks and a renderer that turns a FunctionInfo into a message.
 */
package unnamed

import kotlin.text.Regex

class TypeCheckRule(
    val classId: SymbolName?,
    val namePattern: Regex?,
    val classIds: Collection<SymbolName>?,
    val renderer: (FunctionInfo) -> String,
    vararg val checks: ValidationRule,
) {

    /**
     * Constructors without a renderer default it to NameRuleMessage for one ID or NamesRuleMessage
     * for a collection.
     */
    constructor(classId: SymbolName, checks: Array<out ValidationRule>) : this(classId, checks, NameRuleMessage)
    
    /**
     * Secondary constructors leave namePattern null, so only the primary one can set it.
     */
    constructor(
        classId: SymbolName,
        checks: Array<out ValidationRule>,
        renderer: (FunctionInfo) -> String
    ) : this(classId, null, null, renderer, *checks)
    
    constructor(classIds: Collection<SymbolName>, checks: Array<out ValidationRule>) : this(classIds, checks, NamesRuleMessage)
    
    constructor(
        classIds: Collection<SymbolName>,
        checks: Array<out ValidationRule>,
        renderer: (FunctionInfo) -> String
    ) : this(null, null, classIds, renderer, *checks)
}
