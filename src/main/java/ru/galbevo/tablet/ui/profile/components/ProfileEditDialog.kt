/*
 * Builds a Compose form for editing a user's name, gender and birth date inside ProfileDialog.
 * ProfileEditDialog copies the incoming UserEditInfo into three remembered state holders. The user
 * changes them through a text field, two GenderCheckbox cells and a platform DatePickerDialog
 * opened by ShowTimePicker, and a new UserEditInfo built from the current state goes to onSave. A
 * boolean state flag drives the date picker: tapping the date box sets it, and the picker's set
 * and dismiss callbacks clear it. A preview renders the form over TestBackground with sample data.
 */
package ru.galbevo.tablet.ui.profile.components

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import ru.galbevo.tablet.domain.model.user.GenderModel
import ru.galbevo.tablet.ui.components.DialogButton
import ru.galbevo.tablet.ui.profile.compose.TestBackground

/**
 * One cell of the gender switch: it shows selection only through the backgroundColor the caller
 * computes. Two cells at 108 dp each fill the 216 dp bordered row in ProfileEditDialog exactly.
 */
@Composable
fun GenderCheckbox(
    title: String,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
            .width(108.dp)
            .height(50.dp)
            .background(
                color = backgroundColor,
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a platform DatePickerDialog preset to the year, month and day of date whenever it composes
 * with isShow true. It keeps no state of its own, so the caller must clear the flag in onDismiss
 * and onSetDate, or the next recomposition shows the picker again.
 */
@Composable
fun ShowTimePicker(
    isShow: Boolean,
    date: Calendar,
    onDismiss: () -> Unit,
    onSetDate: (Calendar) -> Unit
) {
    if (isShow) {
        val context = LocalContext.current
        // DatePickerDialog and Calendar both use zero-based months, so the values pass straight
        // through. For example, picking 5 March 1990 delivers month 2, Calendar stores that as
        // March, and the form prints 05/03/1990. Fields not set here, such as the time of day,
        // keep their values from the moment getInstance ran.
        val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            onSetDate(calendar)
        }
        val datePickerDialog = DatePickerDialog(
            context,
            datePickerListener,
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )
        // Dismissing without choosing a date only clears the caller's flag, and the previous birth
        // date stays in place.
        datePickerDialog.setOnDismissListener { onDismiss() }
        datePickerDialog.show()
    }
}

/**
 * Keeps all edits in local state and reports them only through onSave. The save button does not
 * call onDismiss, so closing the dialog after a save is left to the caller.
 */
@Composable
fun ProfileEditDialog(
    userInfo: UserEditInfo,
    modifier: Modifier = Modifier,
    onSave: (UserEditInfo) -> Unit,
    onDismiss: () -> Unit,
) {
    val textStyle =
        TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Left,
        )

    TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = Color(0x80FFFFFF),
        unfocusedBorderColor = Color(0x80FFFFFF),
    )

    val borderColor = Color(0x80FFFFFF)
    val focusLabelColor = Color.White

    // remember has no key, so this state is seeded from userInfo on the first composition only. A
    // different userInfo passed while the dialog stays composed does not reset the fields.
    val name = remember {
        mutableStateOf(
            userInfo.name
        )
    }
    val gender = remember {
        mutableStateOf(
            userInfo.gender
        )
    }
    val birthDate = remember {
        mutableStateOf(
            userInfo.birthDate
        )
    }
    val isShowDatePicker = remember { mutableStateOf(false) }

    ProfileDialog(
        title = "Редактировать профиль",
        modifier = modifier,
        onDismiss = onDismiss
    ) { dialogModifer ->
        Column(
            modifier = dialogModifer,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            /*Name*/
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the label all the width left after the fixed 216 dp control, so
                // the controls of the three rows line up in one column.
                Text(
                    text = "Имя",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = textStyle
                )

                // Each keystroke replaces name.value, which recomposes the field with the new
                // text. singleLine keeps the input on one line within the 36 dp height.
                BasicTextField(
                    value = name.value,
                    modifier = Modifier
                        .width(216.dp)
                        .height(36.dp),
                    onValueChange = { newText ->
                        name.value = newText
                    },

                    textStyle = textStyle,
                    singleLine = true,
                    cursorBrush = SolidColor(borderColor),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .width(200.dp)
                                .height(36.dp)
                                .border(
                                    width = 2.dp, color = borderColor, shape = RoundedCornerShape(6.dp)
                                )
                                .padding(5.dp)
                        ) {
                            Box(
                                modifier = Modifier.padding(
                                    start = 10.dp
                                ),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                innerTextField()
                            }
                        }
                    },
                )
            }

            Spacer(modifier = dialogModifer.size(10.dp))

            /*Gender*/
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The cell matching the current gender gets the first color and the other cell
                // gets the second. If gender equals neither value, both cells get the second
                // color.
                val maleBackgroundColor = if (gender.value == GenderModel.Male) {
                    Color(0xFF30C1D2)
                } else {
                    Color(0x00000000)
                }
                val femaleBackgroundColor = if (gender.value == GenderModel.Female) {
                    Color(0xFF30C1D2)
                } else {
                    Color(0x00000000)
                }

                Text(
                    text = "Пол",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = textStyle
                )

                Row(
                    modifier = Modifier
                        .width(216.dp)
                        .height(36.dp)
                        .border(
                            width = 2.dp, color = borderColor,
                            shape = RoundedCornerShape(6.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Clicking only sets the state; the recomposition that follows recolors both
                    // cells.
                    GenderCheckbox(
                        title = "Мужской",
                        backgroundColor = maleBackgroundColor,
                        onClick = { gender.value = GenderModel.Male }
                    )

                    GenderCheckbox(
                        title = "Женский",
                        backgroundColor = femaleBackgroundColor,
                        onClick = { gender.value = GenderModel.Female }
                    )
                }
            }

            Spacer(modifier = dialogModifer.size(10.dp))

            /*Date of birth*/
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The picker opens in its own window and emits no composables, so calling it
                // inside this row adds nothing to the row's layout.
                ShowTimePicker(
                    isShowDatePicker.value,
                    birthDate.value,
                    onDismiss = { isShowDatePicker.value = false },
                    onSetDate = { newDate ->
                        birthDate.value = newDate
                        isShowDatePicker.value = false
                    }
                )

                Text(
                    text = "Дата рождения",
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = textStyle
                )

                // Tapping anywhere in the bordered box raises the flag, and the recomposition that
                // follows lets ShowTimePicker open the picker.
                Box(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                isShowDatePicker.value = true
                            }
                        )
                        .width(216.dp)
                        .height(36.dp)
                        .border(
                            width = 2.dp, color = borderColor,
                            shape = RoundedCornerShape(6.dp)
                        ),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // SimpleDateFormat built from a pattern uses the default locale and time zone
                    // and puts the day first; a new formatter is created on every recomposition.
                    Text(
                        text = SimpleDateFormat("dd/MM/yyyy").format(birthDate.value.time),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 20.dp)
                    )
                }
            }

            Spacer(modifier = dialogModifer.size(40.dp))

            // The result is built from the state values at click time, in the constructor order
            // name, gender, birth date.
            DialogButton(
                modifier = Modifier,
                title = "Сохранить изменения",
                backgroundColor = Color(0xFF30C1D2),
                onClick = {
                    onSave(UserEditInfo(name.value, gender.value, birthDate.value))
                }
            )
        }
    }
}

@Composable
@Preview
fun ProfileEditDialogPreview() {
    val modifier = Modifier
        .padding(start = 20.dp, end = 20.dp)
        .width(400.dp)
    // Box draws its children in order, so TestBackground lies underneath and the dialog is drawn
    // on top of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        TestBackground()

        ProfileEditDialog(
            UserEditInfo("Ivan", gender = GenderModel.Male, Calendar.getInstance()),
            modifier = modifier,
            onSave = {},
            onDismiss = {}
        )
    }
}
