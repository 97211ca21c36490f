/*
 * Routes one semantics action's argument into a TextFieldNode, and kind picks which action accept
 * performs. Kinds 0 and 2 replace the whole field text, and kind 1 reports the current layout
 * result. Any other kind, including the 3 set by the scope constructor, inserts text at the
 * selection. Every branch reads the node's fieldState, and the replacing and inserting branches
 * pass on or check node.editable. accept returns a Boolean that tells the caller whether the
 * action was handled.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ActionSink implements ValueSink {
    /**
     * Fixed at construction. The values 0, 1 and 2 select their own cases in accept, and any other
     * value falls to the insert case.
     */
    public final int kind;
    public final TextFieldNode state;

    /**
     * The scope argument is not stored, so this constructor always yields the insert action.
     */
    public ActionSink(TextFieldNode node, SemanticsPropertyReceiver scope) {
        this.kind = 3;
        this.state = node;
    }

    @Override
    public final Object accept(Object obj) {
        int kind = this.kind;
        TextFieldNode node = this.state;
        switch (kind) {
            case 0: {
                InputText input = (InputText) obj;
                // Selection and handles are switched on before the text is replaced, and this case
                // returns true whatever editable is.
                node.fieldState.showSelection.setValue(Boolean.TRUE);
                node.fieldState.showHandles.setValue(Boolean.TRUE);
                FieldState fieldState = node.fieldState;
                CharSequence text = ((TextHolder) input).text();
                text.getClass();
                // The holder's text must be a String: any other CharSequence makes this cast throw
                // ClassCastException, and a null text already fails the getClass check above.
                String str = (String) text;
                boolean editable = node.editable;
                TextFieldNode.replaceText(fieldState, str, editable);
                return Boolean.TRUE;
            }
            case 1: {
                List list = (List) obj;
                // When no layout result exists yet, this returns false and leaves the list
                // untouched; otherwise it appends the single result.
                if (node.fieldState.layoutResult() != null) {
                    LayoutResultHolder holder = node.fieldState.layoutResult();
                    holder.getClass();
                    list.add(holder.result);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 2: {
                FieldState fieldState = node.fieldState;
                String str = ((AnnotatedString) obj).getText();
                boolean editable = node.editable;
                TextFieldNode.replaceText(fieldState, str, editable);
                return Boolean.TRUE;
            }
            default: {
                AnnotatedString styled = (AnnotatedString) obj;
                // A read-only field inserts nothing, and the action reports false.
                if (node.editable) {
                    InputSession session = node.fieldState.inputSession;
                    if (session != null) {
                        // With an input session, the edit goes through the same command path as
                        // typing. Composing text is finished first, then the text is committed
                        // with cursor position 1, which puts the cursor after it. The session and
                        // onValueChange both receive the resulting value.
                        List commands = CollectionsKt.listOf(new EditCommand[]{new FinishComposingTextCommand(), new CommitTextCommand(styled, 1)});
                        FieldState fieldState = node.fieldState;
                        EditApplier applier = fieldState.processor;
                        Function1 onValueChange = fieldState.onValueChange;
                        FieldValue transformed = applier.applyAll(commands);
                        session.update(null, transformed);
                        onValueChange.invoke(transformed);
                    } else {
                        FieldValue value = node.value;
                        CharSequence current = value.content.getText();
                        long selection = value.selection;
                        int marker = PackedRange.INIT_MARKER;
                        // The selection packs its start into the high 32 bits and its end into the
                        // low 32 bits.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 4294967295L);
                        current.getClass();
                        styled.getClass();
                        StringBuilder sb = null;
                        // Replaces the selected range with the inserted text.
                        if (end >= start) {
                            // Example: text "hello" with selection (1, 3) and inserted "XY" gives
                            // "h" + "XY" + "lo" = "hXYlo".
                            sb = new StringBuilder();
                            sb.append(current, 0, start);
                            sb.append(styled);
                            sb.append(current, end, current.length());
                        } else {
                            // A reversed selection goes to BoundsErrors.endBeforeStart instead of
                            // being spliced.
                            BoundsErrors.endBeforeStart("End index (", end, ") is less than start index (", start);
                        }
                        String replaced = sb.toString();
                        // The collapsed cursor lands right after the inserted text: in the example
                        // above, start 1 plus length 2 gives 3.
                        int cursor = ((int) (node.value.selection >> 32)) + styled.getText().length();
                        node.fieldState.onValueChange.invoke(new FieldValue(replaced, TextRangeKt.TextRange(cursor, cursor), 4));
                    }
                }
                return Boolean.valueOf(node.editable);
            }
        }
    }

    /**
     * Used for kinds 0, 1 and 2, or for any other value to get the insert case.
     */
    public ActionSink(TextFieldNode node, int kind) {
        this.kind = kind;
        this.state = node;
    }
}
