package app.pomodoro.ui;

public abstract class CharacterTextSingletons {
    /**
     * Shared wrapper around the single character lambda, created once at class load.
     */
    public static final L.a_2 characterTextContent = new L.a_2(1237696428, false, CharacterTextLambda.characterTextLambda);
}
