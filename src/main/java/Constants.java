import app.io2.Labels;

/**
 * The name TextBoxCommandListener gives the label of the text box's OK command.
 */
final class Constants {
    static final String OK_LABEL = Labels.OK;
}
