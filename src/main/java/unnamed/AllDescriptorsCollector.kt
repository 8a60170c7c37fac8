/*
 * Gathers every classifier, function and variable descriptor the host exposes into one list. It
 * uses the all-kinds filter and the accept-all name filter. Names come from the host's name
 * getters, and each name is then resolved through the host's matching lookup, with a location that
 * marks the call as a get-all-descriptors query.
 */
package unnamed

import kotlin.jvm.functions.Function0

class AllDescriptorsCollector(private val host: RegistrationOwner) : AbstractLambda(0), Function0<Collection<DeclarationDescriptor>> {
    override fun invoke(): Collection<DeclarationDescriptor> {
        val filter = DescriptorKindFilter.ALL
        val nameFilter = MemberScope.ALL_NAME_FILTER
        val location = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS
        // A LinkedHashSet drops a descriptor reached twice and keeps first-seen order:
        // classifiers, then functions, then variables.
        val set = LinkedHashSet<DeclarationDescriptor>()
        
        val hasClassifiers = filter.acceptsKinds(DescriptorKindFilter.CLASSIFIERS_MASK)
        val excludedKinds = filter.excludes
        
        if (hasClassifiers)
            for (name in host.getClassifierNames(filter, nameFilter)) {
                nameFilter.invoke(name)
                // A name whose classifier lookup returns null adds nothing to the set.
                host.getClassifier(name, location).let {
                    if (it != null) set.add(it)
                }
            }
        // Functions and variables are skipped entirely when the filter's excludes contain
        // NonExtensions.
        if (filter.acceptsKinds(DescriptorKindFilter.FUNCTIONS_MASK) && !excludedKinds.contains(
                DescriptorKindFilterConstants.NonExtensions
            )) for (name in host.getFunctionNames(filter, nameFilter)) {
            nameFilter.invoke(name)
            set.addAll(host.getFunctions(name, location))
        }
        if (filter.acceptsKinds(DescriptorKindFilter.VARIABLES_MASK) && !excludedKinds.contains(
                DescriptorKindFilterConstants.NonExtensions
            )) for (name in host.getVariableNames(filter)) {
            nameFilter.invoke(name)
            set.addAll(host.getVariables(name, location))
        }
        
        return set.toList()
    }
    
}
