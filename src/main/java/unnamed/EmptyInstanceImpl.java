package unnamed;

/**
 * Has no members; the instance held by NoneHolder is EMPTY.
 */
public final class EmptyInstanceImpl implements NoneHolder {
}
