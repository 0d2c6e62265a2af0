package unnamed;

/** Receives each element that a document parser reads. */
public interface ElementHandler {
    void onError(DocumentNode element);
}
