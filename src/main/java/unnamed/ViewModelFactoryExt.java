package unnamed;

/** A ViewModel factory that also gets the key, and hears when a cached ViewModel is handed out again. */
public interface ViewModelFactoryExt {
    ViewModelInstance create(Class modelClass, String key);

    void onRequery(ViewModelInstance viewModel);
}
