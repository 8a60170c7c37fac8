package unnamed;

public interface NoneHolder {

    /**
     * Created once when NoneHolder is initialized and shared by everyone who reads it.
     */
    EmptyInstanceImpl EMPTY = new EmptyInstanceImpl();
}
