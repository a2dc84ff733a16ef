/*
 * Turns server failures into user-facing Russian text. One overload maps HTTP status codes, plus
 * the non-HTTP code 1000. Another maps known English error strings from the API. The third takes
 * the first validation message for a form field and rewrites it. All three are static and share no
 * state, so callers may use them in any order.
 */
package ru.galbevo.smart.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ru.galbevo.smart.api.base.model.ApiError;

public class ErrorMessage {
    /**
     * Starts from the maintenance notice. 500 and 502 break without reassigning, so they return
     * that notice. Any unlisted code, such as 418, falls to the default branch and gets the
     * generic unknown-error text instead.
     */
    public static String getErrorMessage(int status) {
        String message = "Уважаемые пользователи, на сервисе Galbevo ведутся технические работы." +
                " Приносим вам свои извинения за доставленные неудобства.";
        switch (status) {
            case 400:
                message = "Ошибка запроса к серверу";
                break;
            case 401:
                message = "Пользователь не авторизован";
                break;
            case 403:
                message = "Ошибка доступа";
                break;
            case 404:
                message = "Запрашиваемый контент не найден";
                break;
            case 422:
                message = "Ошибка в параметре запроса";
                break;
            case 502:
                break;
            case 500:
                break;
            case 1000:
                message = "Пользователь заблокирован";
                break;
            default:
                message = "Неопознаная ошибка сервера";
                break;
        }
        return message;
    }

    /**
     * Known server strings are translated, and any other string is returned unchanged, so the
     * result can always be shown. A null status makes the String switch throw
     * NullPointerException.
     */
    public static String getErrorMessage(String status) {
        switch (status) {
            case "Invalid or expired code":
                status = "Неверный или старый ПИН-код";
                break;
            case "device_limit_exceeded":
                status = "Лимит авторизованных устройств превышен";
                break;
            case "Unauthenticated":
                status = "Произошло удалленное завершение сессии";
                break;
            case "video_rights_not_found":
                status = "Ошибка в получении видео прав";
                break;
            case "Invalid email or password":
                status = "Неправильный email или пароль";
                break;
        }
        return status;
    }

    /**
     * Expects the error to hold a non-empty message list under key, and only the first message in
     * that list is used.
     */
    public static String getReadableFieldErrorMessage(String key, ApiError error) {
        String message = error.error.fields.get(key).get(0);
        switch (key) {
            case "email":
                // Only the exact "already exists" text is rewritten for email and phone. Any other
                // message for these fields passes through as the server sent it.
                if (message.equals("уже существует")) {
                    message = "Аккаунт с таким email уже существует";
                }
                break;
            case "phone":
                if (message.equals("уже существует")) {
                    message = "Аккаунт с таким номером телефона уже существует";
                }
                break;
            case "current_password":
                // The server text for current_password is always replaced, whatever it says.
                message = "Неверно введен текущий пароль";
                break;
            case "minimal_delay_title":
            case "minimal_delay":
                // Both minimal-delay keys yield an empty string rather than the server text.
                message = "";
                break;
            case "delay":
                // The value is seconds as text, turned into milliseconds and formatted as minutes
                // and seconds. For example, "90" becomes 90000 ms and prints as 01 min 30 s. A
                // non-numeric value makes Integer.valueOf throw NumberFormatException.
                int delay = Integer.valueOf(message) * 1000;
                SimpleDateFormat sdf = new SimpleDateFormat("mm мин. ss сек.");
                Date dateFromDelay = new Date(delay);
                String readableDelay = sdf.format(dateFromDelay);
                message = "Повторно получить ПИН код можно через " + readableDelay;
                break;
        }
        return message;
    }
}
