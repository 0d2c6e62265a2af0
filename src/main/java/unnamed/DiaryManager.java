package unnamed;

public abstract class DiaryManager {
   public static final DiaryRepository DEFAULTS = new DiaryRepository(DiaryRepository.DEFAULT_CONFIG);
}
