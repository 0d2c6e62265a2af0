/*
 * Forwards a scan record's id and type to a VirusDiaryHelper while holding the diary's item-list
 * lock, skipping records whose type is 10 or above.
 */
package unnamed;

import com.braverex.antivirus.ScanDiary;

public final class DiaryUpdateRunnable implements Runnable {
	public final VirusDiaryHelper listener;
	public final ScanDiary diary;
	public final ScanRecord result;

	public DiaryUpdateRunnable(final ScanDiary diary,
			final VirusDiaryHelper listener,
			final ScanRecord result) {
		this.diary = diary;
		this.listener = listener;
		this.result = result;
	}

	@Override
	public final void run() {
		synchronized (diary.items) {
			if (result.scanType < 10) {
				listener.updateSessionStatus(result.id,
						result.scanType);
			}
		}
	}
}
