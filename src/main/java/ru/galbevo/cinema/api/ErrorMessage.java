/*
 * Turns server error information into Russian text for the user. It takes one of three inputs: a
 * numeric status code, an error name string, or the first server message for one field of an
 * ApiError. The three static methods keep no state. Each falls back when no case matches: a
 * generic message for codes, the input string itself for names, and the server's own message for
 * fields.
 */
package ru.galbevo.cinema.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import ru.galbevo.cinema.api.base.model.ApiError;
import ru.galbevo.cinema.api.utils.Constants;

public class ErrorMessage {

    /**
     * 500 and 502 share the same maintenance notice, and 1000 is not an HTTP status but means the
     * user is blocked. Any other code, such as 418, returns the generic default assigned before
     * the switch.
     */
    public static String getErrorMessage(int errorCode) {

        String result = "Неопознанная ошибка сервера";

        switch (errorCode) {
            case 400:
                result = "Ошибка запроса к серверу";
                break;
            case 401:
                result = "Пользователь не авторизован";
                break;
            case 403:
                result = "Ошибка доступа";
                break;
            case 404:
                result = "Запрашиваемый контент не найден";
                break;
            case 422:
                result = "Ошибка в параметре запроса";
                break;
            case 500:
                result = "Уважаемые пользователи, на сервисе Kinoteka ведутся технические работы. Приносим вам свои извинения за доставленные неудобства.";
                break;
            case 502:
                result = "Уважаемые пользователи, на сервисе Kinoteka ведутся технические работы. Приносим вам свои извинения за доставленные неудобства.";
                break;
            case 1000:
                result = "Пользователь заблокирован";
                break;
        }
        return result;
    }

    /**
     * Names with no case are returned unchanged, so server text reaches the user as sent. A null
     * name throws NullPointerException, because a switch on a String dereferences it.
     */
    public static String getErrorMessage(String errorName) {

        String result = errorName;

        switch (errorName) {
            case Constants.WRONG_EMAIL_OR_PASSWORD_MESSAGE:
                result = "Неправильный email или пароль";
                break;
            case Constants.UNAUTHENTICATED_MESSAGE:
                result = "Произошло удаленное завершение сессии";
                break;
            case Constants.WRONG_PIN_CODE_MESSAGE:
                result = "Неверный или старый ПИН-код";
                break;
            case Constants.DEVICE_LIMIT_EXCEEDED_MESSAGE:
                result = "Лимит авторизованных устройств превышен";
                break;
            case Constants.VIDEO_RIGHTS_NOT_FOUND_MESSAGE:
                result = "Ошибка в получении видео прав";
                break;

        }
        return result;

    }

    /**
     * Only the first message for the field is used, so the list must hold at least one entry; an
     * empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public static String getReadableFieldErrorMessage(String field, ApiError apiError) {

        List<String> messages = apiError.error.fields.get(field);
        String errorMessage = messages.get(0);

        switch (field) {
            case Constants.ERROR_FIELD_KEY_EMAIL:
                // Only this exact server phrase is rewritten; any other email message is returned
                // as the server sent it.
                if (errorMessage.equals("уже существует")) {
                    errorMessage = "Аккаунт с таким email уже существует";
                }
                break;
            case Constants.ERROR_FIELD_KEY_PHONE:
                if (errorMessage.equals("уже существует")) {
                    errorMessage = "Аккаунт с таким номером телефона уже существует";
                }
                break;
            case Constants.ERROR_FIELD_KEY_CURRENT_PASSWORD:
                // Unlike email and phone, any message for the current password is replaced,
                // whatever the server wrote.
                errorMessage = "Неверно введен текущий пароль";
                break;
            case "delay":
                // The delay is a duration in seconds, so format it without a local time zone offset
                SimpleDateFormat sdf = new SimpleDateFormat("mm мин. ss сек.");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The message must parse as an integer or Integer.valueOf throws
                // NumberFormatException. For example, "90" becomes 90000 ms and formats as "01
                // мин. 30 сек.". The pattern has no hour field, so minutes wrap: 3700 s shows as
                // 01 min 40 s.
                errorMessage = "Повторно получить ПИН код можно через " + sdf.format(new Date(Integer.valueOf(errorMessage) * 1000));
                break;
            // Both minimal delay fields give an empty string, so callers get no text for them.
            case "minimal_delay":
                errorMessage = "";
                break;

            case "minimal_delay_title":
                errorMessage = "";
                break;


        }

        return errorMessage;

    }


}
