package unnamed;

/**
 * Which of the three start-up prompts have been shown in this run of the app.
 */
public class SetupStatus {
    private static final SetupStatus INSTANCE = new SetupStatus();
    final boolean[] promptDone = new boolean[3];

    public static SetupStatus getInstance() {
        return INSTANCE;
    }

    public boolean isFirstPromptDone() {
        return promptDone[0];
    }

    public boolean isSecondPromptDone() {
        return promptDone[1];
    }

    public boolean isThirdPromptDone() {
        return promptDone[2];
    }

    void setPromptDone(int type) {
        promptDone[type] = true;
    }
}
