/*
 * Base factory type with a single subclass, Default, which adds no behaviour.
 */
package unnamed

abstract class DescriptorFactory {

  class Default : DescriptorFactory()
}
