/*
 * Builds an Amazon S3 client backed by temporary AWS credentials and hands it out through an
 * Observable. On subscribe, it asks the app's own server for an identity ID and token. It then
 * exchanges them at Cognito Identity in AP_NORTHEAST_1 for session credentials, on the network
 * executor. Both injected fields must be set before the Observable is subscribed. The subscriber's
 * handle is checked before each emission, so disposing it suppresses any later client or error.
 */
package com.galvotec.respect.aws;

import android.util.Log;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.cognitoidentity.model.GetCredentialsForIdentityRequest;
import com.amazonaws.services.cognitoidentity.model.GetCredentialsForIdentityResult;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.galvotec.respect.application.APIInterfaceAuth;
import com.galvotec.respect.auth.UserSession;
import com.galvotec.respect.db.AppExecutors;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AwsGenerateTemCredential {

    private static final String TAG = "AwsGenerateTemCredential";
    /**
     * Filled in by AwsGenerateTemCredential_MembersInjector; subscribeActual reads it, so it must
     * be set before anyone subscribes.
     */
    @Inject
    APIInterfaceAuth apiInterfaceAuth;
    @Inject
    UserSession userSession;
    public static final String BUCKET_NAME = "ruprise";


    /**
     * Returns a cold Observable: nothing runs until subscribe. Each subscription repeats the whole
     * server-then-Cognito exchange and builds a new Cognito client and a new S3 client.
     */
    public Observable<AmazonS3Client> callBackedClient() {
        return new Observable<AmazonS3Client>() {
            @Override
            protected void subscribeActual(Observer<? super AmazonS3Client> observer) {
                // The downstream's own handle: the server call's disposable reads as disposed once
                // its reply has completed, before the Cognito work below runs.
                CompositeDisposable subscription = new CompositeDisposable();
                // The composite is handed to the observer before any work starts, so the
                // downstream can cancel at any point. Later steps check isDisposed on it instead
                // of keeping flags of their own.
                observer.onSubscribe(subscription);
                Map<String, String> headerMap = new HashMap<>();
                // Reads the session token when subscribing, so getUserData() must already return
                // session data by then.
                headerMap.put("Authorization", userSession.getUserData().getToken());
                headerMap.put("Content-type", "application/json");
                // The server call runs on the shared network executor, and its results are
                // delivered on the main thread, so the onNext and onError below run there.
                apiInterfaceAuth.getAwsCredentialMyServer()
                        .subscribeOn(Schedulers.from(AppExecutors.getInstance().networkIO()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AwsCredentialRP>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding the server call's disposable here means that disposing
                                // the downstream also cancels the in-flight request.
                                subscription.add(d);
                            }

                            @Override
                            public void onNext(AwsCredentialRP awsCredentialRP) {

                                Log.d("AWS", "onNext: " + (awsCredentialRP != null ? awsCredentialRP.getIdentityId() : null));
                                // A null reply, token or identity ID is dropped without a signal:
                                // the subscriber gets neither a client nor an error.
                                if (awsCredentialRP != null && awsCredentialRP.getToken() != null && awsCredentialRP.getIdentityId() != null) {
                                    Map<String, String> loginsMap = new HashMap<String, String>();
                                    // The server-issued token goes under the Cognito identity
                                    // provider key, so Cognito treats it as an OpenID token it
                                    // issued for this identity ID.
                                    loginsMap.put("cognito-identity.amazonaws.com", awsCredentialRP.getToken());
                                    GetCredentialsForIdentityRequest getCredentialsRequest = new GetCredentialsForIdentityRequest()
                                            .withIdentityId(awsCredentialRP.getIdentityId())
                                            .withLogins(loginsMap);
                                    // Anonymous credentials are enough because
                                    // GetCredentialsForIdentity is authorized by the logins token,
                                    // not by request signing.
                                    AmazonCognitoIdentityClient cognito = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials());
                                    // The identity ID must belong to a pool in this region for the
                                    // call to succeed.
                                    cognito.setRegion(Region.getRegion(Regions.AP_NORTHEAST_1));

                                    // The Cognito call is blocking network I/O, so it is moved off
                                    // the main thread, where this onNext runs.
                                    AppExecutors.getInstance().networkIO().execute(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Skips the Cognito call if the subscriber disposed
                                            // while this task was waiting in the executor queue.
                                            if (subscription.isDisposed()) {
                                                return;
                                            }
                                            GetCredentialsForIdentityResult result;
                                            try {
                                                // Any failure, including network and authorization
                                                // errors, reaches the subscriber as onError from the
                                                // executor thread.
                                                result = cognito.getCredentialsForIdentity(getCredentialsRequest);
                                            } catch (Exception e) {
                                                if (!subscription.isDisposed()) {
                                                    observer.onError(e);
                                                }
                                                return;
                                            }
                                            Log.d("ISS1", "GetCredentialsForIdentityResult : " + result.getIdentityId());
                                            // Every getter reads from the same result, so the key
                                            // ID, the secret and the session token always come
                                            // from one credential set.
                                            AWSSessionCredentials basicSessionCredentials = new AWSSessionCredentials() {
                                                @Override
                                                public String getSessionToken() {
                                                    return result.getCredentials().getSessionToken();
                                                }

                                                @Override
                                                public String getAWSAccessKeyId() {
                                                    return result.getCredentials().getAccessKeyId();
                                                }

                                                @Override
                                                public String getAWSSecretKey() {
                                                    return result.getCredentials().getSecretKey();
                                                }
                                            };
                                            Log.d("ISS1", "run: " + basicSessionCredentials.getAWSAccessKeyId());
                                            // No region is set on this client, so it keeps the SDK
                                            // default until the caller changes it.
                                            AmazonS3Client amazonS3Client = new AmazonS3Client(basicSessionCredentials);
                                            Log.d("ISS1", "run: " + amazonS3Client.getRegion());
                                            Log.d("ISS1", "run: " + amazonS3Client.getRegionName());
                                            // The client is emitted on the executor thread, so
                                            // subscribers that touch views must switch to the main
                                            // thread themselves.
                                            if (!subscription.isDisposed()) {
                                                observer.onNext(amazonS3Client);
                                            }
                                        }
                                    });


                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                Log.d("AWS", "onError: ");
                                // Errors from the server call reach the subscriber on the main
                                // thread, while Cognito errors arrive on the executor thread.
                                if (!subscription.isDisposed()) {
                                    observer.onError(e);
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Completion of the server call is only logged, and the downstream
                                // observer is never sent onComplete. It sees at most one client or
                                // one error.
                                Log.d("AWS", "onComplete: ");
                            }
                        });
            }
        };
    }
}
