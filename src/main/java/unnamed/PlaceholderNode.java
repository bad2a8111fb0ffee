/*
 * Final node type that adds no members to NodeBase.
 */
package unnamed;

public final class PlaceholderNode extends NodeBase {}
