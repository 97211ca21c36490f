package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The kinds of survey question ([SurveyForm.QUESTIONS]). */
enum class QuestionType { RADIO, SITES, TEXT, CHECKS, SELECT, TEXTAREA }

/** One answer a question offers: [id] is what is sent, [label] what is shown. */
class SurveyOption(@JvmField val id: String, @JvmField val label: String)

/** A text field under a question, shown once [trigger] is chosen ("*": once anything is chosen). */
class FollowUpField(
    @JvmField val key: String,
    @JvmField val trigger: String,
    @JvmField val placeholder: String,
    @JvmField val maxLength: Int,
)

/** Marks a question shown only when "would_pay" is answered with anything but "no". */
class AnswerRule

/**
 * One survey question. [options] are the choices of RADIO and CHECKS, [choices] the plain choices of SELECT,
 * [ratingScale] how well each site of SITES works. [limit] is the most boxes CHECKS may tick, or the longest
 * answer TEXT and TEXTAREA take (0: no limit). The last argument is the default mask of the original call; unused.
 */
class SurveyQuestion(
    @JvmField val key: String,
    @JvmField val type: QuestionType,
    @JvmField val title: String,
    @JvmField val hint: String?,
    @JvmField val options: List<SurveyOption>?,
    @JvmField val choices: List<String>?,
    @JvmField val ratingScale: List<SurveyOption>?,
    @JvmField val limit: Int,
    @JvmField val followUp: FollowUpField?,
    @JvmField val requirement: AnswerRule?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
)

/**
 * The survey's answers by question key: a String for RADIO, SELECT, TEXT and TEXTAREA (and follow-ups), a list of
 * option ids for CHECKS, and a list of {"site", "rating"} maps for SITES.
 */
class FormAnswers(@JvmField val values: Map<String, Any>) {
    /** These answers with [key] set to [value]; null, blank and empty values remove the answer. */
    fun with(key: String, value: Any?): FormAnswers {
        val empty = value == null || (value is String && value.isBlank()) || (value is Collection<*> && value.isEmpty())
        return FormAnswers(if (empty) values - key else values + (key to value!!))
    }
}

/** The question the form points the user at (highlighted and scrolled to). */
class Selection(@JvmField val questionKey: String?)

object SurveyFields {
    /** The most sites the SITES question takes. */
    private const val MAX_SITES = 5

    /**
     * One survey question and its answer field, by [SurveyQuestion.type]; [highlighted] outlines it in the error
     * colour. A change hands [onAnswer] the new [FormAnswers].
     */
    @JvmStatic
    @Composable
    fun questionField(question: SurveyQuestion, answers: FormAnswers, highlighted: Boolean, modifier: Modifier, onAnswer: ValueSink) {
        val scheme = MaterialTheme.colorScheme
        val key = question.key
        val value = answers.values[key]
        val answer = { answerKey: String, answerValue: Any? -> onAnswer.accept(answers.with(answerKey, answerValue)); Unit }
        val outline = if (highlighted) {
            Modifier.border(1.dp, scheme.error, RoundedCornerShape(12.dp)).padding(8.dp)
        } else {
            Modifier
        }
        Column(
            modifier.fillMaxWidth().then(outline).testTag("question.$key"),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(question.title, color = scheme.onSurface, style = TextStyles.label)
            if (question.hint != null) Text(question.hint, color = scheme.onSurfaceVariant, style = TextStyles.caption)
            when (question.type) {
                QuestionType.RADIO -> for (option in question.options.orEmpty()) {
                    ChoiceRow(option.label, value == option.id, radio = true, tag = "question.$key.${option.id}") {
                        answer(key, option.id)
                    }
                }
                QuestionType.CHECKS -> {
                    val ticked = (value as? List<*>).orEmpty()
                    val full = question.limit > 0 && ticked.size >= question.limit
                    for (option in question.options.orEmpty()) {
                        val on = option.id in ticked
                        ChoiceRow(option.label, on, radio = false, tag = "question.$key.${option.id}", enabled = on || !full) {
                            answer(key, if (on) ticked - option.id else ticked + option.id)
                        }
                    }
                }
                QuestionType.TEXT, QuestionType.TEXTAREA ->
                    FreeText(value as? String ?: "", "", question.limit, question.type == QuestionType.TEXT, "question.$key.text") {
                        answer(key, it)
                    }
                QuestionType.SELECT -> {
                    val choices = question.choices.orEmpty().map { it to it }
                    SelectField(choices, value as? String, "Choose", "question.$key.select") { answer(key, it) }
                }
                QuestionType.SITES -> SitesField(question, value as? List<*>) { answer(key, it) }
            }
            val followUp = question.followUp
            if (followUp != null && value != null && (followUp.trigger == "*" || value == followUp.trigger)) {
                FreeText(
                    answers.values[followUp.key] as? String ?: "",
                    followUp.placeholder,
                    followUp.maxLength,
                    singleLine = true,
                    tag = "question.${followUp.key}.text",
                ) { answer(followUp.key, it) }
            }
        }
    }

    /** Rows of a site address and how well it works; one empty row more, up to [MAX_SITES]. */
    @Composable
    private fun SitesField(question: SurveyQuestion, value: List<*>?, onChange: (List<Map<String, String>>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val rows = value.orEmpty().map { it as Map<String, String> }
        val shown = if (rows.size < MAX_SITES) rows + listOf(emptyMap()) else rows
        val ratings = question.ratingScale.orEmpty().map { it.id to it.label }
        shown.forEachIndexed { index, row ->
            val update = { field: String, text: String ->
                val list = rows.toMutableList()
                if (index == list.size) list.add(emptyMap())
                list[index] = list[index] + (field to text)
                onChange(list.filter { !it["site"].isNullOrBlank() || it["rating"] != null })
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    FreeText(row["site"] ?: "", if (index == 0) "example.com" else "another site", 200, true, "question.${question.key}.$index") {
                        update("site", it)
                    }
                }
                Spacer(Modifier.width(8.dp))
                SelectField(ratings, row["rating"], "How well?", "question.${question.key}.$index.rating") { update("rating", it) }
            }
        }
    }

    @Composable
    private fun ChoiceRow(label: String, selected: Boolean, radio: Boolean, tag: String, enabled: Boolean = true, onClick: () -> Unit) {
        val choice = if (radio) {
            Modifier.selectable(selected, enabled, Role.RadioButton, onClick = onClick)
        } else {
            Modifier.toggleable(selected, enabled, Role.Checkbox, onValueChange = { onClick() })
        }
        Row(Modifier.fillMaxWidth().then(choice).testTag(tag).padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            if (radio) RadioButton(selected, onClick = null, enabled = enabled) else Checkbox(selected, onCheckedChange = null, enabled = enabled)
            Spacer(Modifier.width(8.dp))
            Text(label, color = MaterialTheme.colorScheme.onSurface, style = TextStyles.body)
        }
    }

    /** A plain text field with the app's decoration ([ScreenContentLambda] 7); [limit] caps its length (0: none). */
    @Composable
    private fun FreeText(value: String, placeholder: String, limit: Int, singleLine: Boolean, tag: String, onChange: (String) -> Unit) {
        val scheme = MaterialTheme.colorScheme
        BasicTextField(
            value = value,
            onValueChange = { onChange(if (limit > 0) it.take(limit) else it) },
            modifier = Modifier.fillMaxWidth().border(1.dp, scheme.outline, RoundedCornerShape(8.dp)).testTag(tag),
            textStyle = TextStyles.body.copy(color = scheme.onSurface),
            singleLine = singleLine,
            minLines = if (singleLine) 1 else 3,
            cursorBrush = SolidColor(scheme.primary),
            decorationBox = { innerTextField ->
                ScreenContentLambda(7, value, placeholder).invoke(innerTextField, currentComposer, 0)
            },
        )
    }

    /** A button showing the chosen title (or [prompt]) that opens the [options] (key to title) ([ComposableContent] 3). */
    @Composable
    private fun SelectField(options: List<Pair<String, String>>, selected: String?, prompt: String, tag: String, onSelect: (String) -> Unit) {
        val expanded = remember { mutableStateOf(false) }
        Box {
            Components.textButton(options.firstOrNull { it.first == selected }?.second ?: prompt, Modifier.testTag(tag)) {
                expanded.value = true
            }
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                val pick = ValueSink { onSelect(it as String); null }
                ComposableContent(ArrayList(options), pick, selected ?: "", expanded, 3).invoke(this, currentComposer, 0)
            }
        }
    }
}
