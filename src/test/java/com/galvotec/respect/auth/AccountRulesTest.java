/*
 * Checks the sign-in screen's rules without going through the full flows. These rules are local
 * field validation, the dialog AuthActivity shows for each NetworkState status, and the mapping
 * from server action strings to statuses. Two server failure messages are also checked. The
 * helpers drive AuthActivity directly: show pushes a status into the activity's own view model and
 * then waits for the matching dialog, so each status can be checked without a server round trip.
 * Dialogs stack up within one test, which is why a later dialog's button can be checked against an
 * earlier dialog that is still open.
 */
package com.galvotec.respect.auth;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.galvotec.respect.AppTest;
import com.galvotec.respect.R;
import com.galvotec.respect.utils.NetworkState;
import com.galvotec.respect.utils.NetworkState.Status;
import com.galvotec.ui.AppEditText;

import org.junit.Test;

import stubserver.Store;

import static com.galvotec.respect.auth.AccountTest.account;
import static com.galvotec.respect.auth.AccountTest.auth;
import static com.galvotec.respect.auth.AccountTest.dialogWith;
import static com.galvotec.respect.auth.AccountTest.email;
import static com.galvotec.respect.auth.AccountTest.signInWith;
import static com.galvotec.respect.auth.AccountTest.type;
import static com.galvotec.respect.auth.AccountTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the account jobs: field validation, AuthActivity's status-to-dialog mapping, server errors. */
public class AccountRulesTest extends AppTest {

    /**
     * ViewModelProvider with the activity as owner returns the instance the activity already
     * holds, so changes made here reach the live screen.
     */
    static AuthorizationViewModel model(Activity a) {
        return new ViewModelProvider((FragmentActivity) a).get(AuthorizationViewModel.class);
    }

    /**
     * Reads the error set on the EditText inside the AppEditText. The tests call toString on the
     * result, so it must not be null at that point.
     */
    static CharSequence error(Activity a, int id) {
        return ((AppEditText) view(a, id)).getEditText().getError();
    }

    static Dialog show(Activity a, NetworkState s, String text) {
        // setValue is LiveData's main-thread setter, and it runs here because Robolectric runs the
        // test on the main looper.
        model(a).getStatus().setValue(s);
        return dialogWith(text);
    }

    @Test
    public void registerAndSignInCheckFieldsAndSendNothing() {
        // The user count is taken first so the last assert can show that no register request
        // reached the stub store.
        int users = server.store.users.size();
        Activity a = auth();
        AccountTest.click(a, R.id.notMemberLayoutRegister);
        AccountTest.click(a, R.id.btnSignupReg);
        assertEquals("Full name", error(a, R.id.etFirstNameReg).toString());
        type(a, R.id.etFirstNameReg, "Hari Thapa");
        // A valid name and password but this email make the email the only field left failing, so
        // its error is the one checked.
        type(a, R.id.etEmailReg, "hari@example");
        type(a, R.id.etPassReg, "secret12");
        AccountTest.click(a, R.id.btnSignupReg);
        assertEquals("Invalid Email Format", error(a, R.id.etEmailReg).toString());
        type(a, R.id.etEmailReg, email("rules"));
        type(a, R.id.etPassRegConfirm, "secret13");
        AccountTest.click(a, R.id.btnSignupReg);
        assertEquals("Password doesn't matched.", error(a, R.id.etPassRegConfirm).toString());
        type(a, R.id.etPassRegConfirm, "secret12");
        AccountTest.click(a, R.id.btnSignupReg);
        // With every field now valid but no birth date picked, the click opens the date picker
        // instead of sending. datePicker waits for the picker to show.
        AccountTest.datePicker();

        // Switches to the sign-in form. There, a username without "@" fails on the email prompt,
        // and a valid email with an empty password fails on the password prompt.
        AccountTest.click(a, R.id.alreadyHaveAccount);
        type(a, R.id.edtUserName, "hari.example.com");
        AccountTest.click(a, R.id.btnSignInLogin);
        assertEquals(a.getString(R.string.prompt_email), error(a, R.id.edtUserName).toString());
        type(a, R.id.edtUserName, "hari@example.com");
        AccountTest.click(a, R.id.btnSignInLogin);
        assertEquals(a.getString(R.string.prompt_password), error(a, R.id.edtPassword).toString());
        // A null status shows that the view model was never asked to run a request.
        assertNull(model(a).getStatus().getValue());
        assertEquals(users, server.store.users.size());
    }

    @Test
    public void eachStatusShowsItsDialog() {
        Activity a = auth();
        show(a, new NetworkState(Status.RUNNING, "Working…"), "Working…");
        // A failure with a message shows that message together with a retry button.
        Dialog failed = show(a, new NetworkState(Status.FAILED, "Boom"), "Boom");
        assertTrue(texts(failed.getWindow().getDecorView()).contains(a.getString(R.string.retry)));
        // A FAILED state with no message falls back to the generic error string.
        NetworkState silent = new NetworkState();
        silent.setState(Status.FAILED);
        show(a, silent, a.getString(R.string.some_thing_error_happend));
        show(a, new NetworkState(Status.VERIFY_EMAIL, "x"), "Verify your email");
        show(a, new NetworkState(Status.SEND_PASSWORD_RESET_CODE, "Code sent"), "RESEND");
        // Only the WITH_EMAIL variant of the reset-code dialog shows the email field. The plain
        // variant checked next hides it.
        Dialog code = show(a, new NetworkState(Status.VERIFY_RESET_CODE_WITH_EMAIL, "With email"), "With email");
        assertTrue(code.findViewById(R.id.edtResetEmail).isShown());
        assertFalse(show(a, new NetworkState(Status.VERIFY_RESET_CODE, "No email"), "No email").findViewById(R.id.edtResetEmail).isShown());
        Dialog reset = show(a, new NetworkState(Status.ADD_NEW_PASSWORD, "New one"), a.getString(R.string.change_password));

        // The LOGIN dialog's button closes the still-open new-password dialog and brings back the
        // sign-in form, which view then waits for.
        show(a, new NetworkState(Status.LOGIN, "Go sign in"), "LOGIN").findViewById(R.id.btnPrimary).performClick();
        assertFalse(reset.isShowing());
        view(a, R.id.btnSignInLogin);

        // COMPLETE_PROFILE carries an action and a token, and the dialog is found by the action
        // text. Its button turns the register form into profile completion: the submit button
        // reads "Complete" and the name field is hidden.
        NetworkState complete = new NetworkState(Status.COMPLETE_PROFILE, "Complete it");
        complete.setAction("complete-profile");
        complete.setToken("t");
        show(a, complete, "complete-profile").findViewById(R.id.btnPrimary).performClick();
        assertEquals("Complete", ((android.widget.TextView) view(a, R.id.btnSignupReg)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.etFirstNameReg).getVisibility());
    }

    @Test
    public void serverActionsMapToStatuses() {
        // These are parallel arrays. Any action not listed, such as "other", must map to FAILED.
        String[] actions = {"verify-email", "complete-profile", "attach-profile", "login", "verify-reset-code", "add-new-password", "token-expired", "invalid-token", "other"};
        Status[] expected = {Status.VERIFY_EMAIL, Status.COMPLETE_PROFILE, Status.ATTACH_PROFILE, Status.LOGIN, Status.VERIFY_RESET_CODE, Status.ADD_NEW_PASSWORD, Status.TOKEN_EXPIRED, Status.INVALID_TOKEN, Status.FAILED};
        // The action is used as the assert message, so a mismatch names the failing action.
        for (int i = 0; i < actions.length; i++) assertEquals(actions[i], expected[i], NetworkState.Companion.identityAction(actions[i]));
    }

    @Test
    public void wrongCodesShowTheServerMessage() {
        String email = email("codes");
        // An unverified user makes sign-in open the verify dialog.
        Store.User u = account(email, false);
        Activity a = auth();
        signInWith(a, email, "secret12");
        Dialog verify = dialogWith("Verify your email");
        // Types a code guaranteed to differ from the issued one: if the issued code is "000000",
        // "111111" is used instead.
        type(verify, R.id.edtVerificationCode, "000000".equals(u.code) ? "111111" : "000000");
        verify.findViewById(R.id.txtVerify).performClick();
        dialogWith("The verification code is not correct.").findViewById(R.id.btnPrimary).performClick();
        // Cancelling after the error leaves the user unverified, as the next assert checks.
        verify.findViewById(R.id.txtCancle).performClick();
        assertFalse(u.verified);

        AccountTest.click(a, R.id.forgetPasswordLayout);
        // An email that is in no account gets the server's "No account" message.
        type(a, R.id.etChangePassword, email("nobody"));
        AccountTest.click(a, R.id.btnResetPasswordReq);
        dialogWith("No account uses this email.").findViewById(R.id.btnPrimary).performClick();
        // Goes straight to entering a code. This user never asked for a reset, so "123" is wrong
        // and no reset code gets stored.
        AccountTest.click(a, R.id.alreadyHaveCode);
        Dialog code = dialogWith(a.getString(R.string.already_have_code));
        type(code, R.id.edtResetEmail, email);
        type(code, R.id.edtResetToken, "123");
        code.findViewById(R.id.btnConfirm).performClick();
        dialogWith("The reset code is not correct.");
        assertNull(u.resetCode);
    }
}
