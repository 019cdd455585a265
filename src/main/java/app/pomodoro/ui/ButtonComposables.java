package app.pomodoro.ui;

/**
 * Each label lambda is wrapped once at class load and shared. Every wrapper carries its own
 * numeric key.
 */
public abstract class ButtonComposables {
    public static final L.a_2 pauseButtonContent;
    public static final L.a_2 continueButtonContent;
    public static final L.a_2 stopButtonContent;

    static {
        ButtonLabelLambda buttonLabelLambda = ButtonLabelLambda.pauseButton;
        pauseButtonContent = new L.a_2(-1120603074, false, buttonLabelLambda);
        ButtonLabelLambda buttonLabelLambda2 = ButtonLabelLambda.continueButton;
        continueButtonContent = new L.a_2(379187424, false, buttonLabelLambda2);
        ButtonLabelLambda buttonLabelLambda3 = ButtonLabelLambda.stopButton;
        stopButtonContent = new L.a_2(23250530, false, buttonLabelLambda3);
    }
}
