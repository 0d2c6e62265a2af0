package unnamed;

/** Makes a ViewModel of the class asked for. */
public interface ViewModelFactory {
    ViewModelInstance create(Class modelClass);
}
