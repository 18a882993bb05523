package app.net.service;

import kotlin.coroutines.Continuation;

public interface AccountService {

    Object checkCredentials(String rawBody, Continuation<? super String> continuation);

    Object requestValue(String request, Continuation<? super String> continuation);

    Object getToken(String encryptedBody, String value, Continuation<? super Boolean> continuation);
}
