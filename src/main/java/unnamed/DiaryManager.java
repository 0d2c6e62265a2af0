/*
 * Holds one shared DiaryRepository, built with the default config when the class loads.
 */
package unnamed;

public abstract class DiaryManager {
   public static final DiaryRepository instance = new DiaryRepository(DiaryRepository.DEFAULT_CONFIG);
}
