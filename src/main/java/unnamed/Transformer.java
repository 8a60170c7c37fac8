/*
 * Extends BaseTransformer with a configuration hook and an input-to-output transform step.
 */
package unnamed;

public interface Transformer extends BaseTransformer {
	void configure(TransformConfig transformConfig);

   TransformInput transform(TransformInput input);
}
