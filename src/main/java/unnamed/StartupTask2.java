package unnamed;

public final class StartupTask2 implements Runnable {
    @Override
    public final void run() {
        // reading the field loads and initializes the class
        StartupManager instance = StartupManager.instance;
    }
}
