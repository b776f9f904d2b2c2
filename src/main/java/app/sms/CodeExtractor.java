/*
 * Turns the next SMS pushed through the retriever fragment's subject into one emitted string: the
 * first whole-word run of uppercase letters and digits of the configured length when extraction is
 * enabled, or the raw text otherwise. Subscribing attaches a consumer to the fragment's subject,
 * and that consumer emits once and completes. Cancelling the subscription disposes the consumer.
 * The config is read when the message arrives, not at subscribe time, so later changes to it still
 * apply.
 */
package app.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class CodeExtractor<T> implements Publisher<String> {
    public final RetrieverConfig config;

    @Override // org.reactivestreams.Publisher
    public final void subscribe(final Subscriber<? super String> emitter) {
        Observable<String> collectionItem;
        final SmsRetrieverFragment fragment = this.config.fragment;
        if (fragment != null && (collectionItem = fragment.smsSubject) != null) {
            // The subject is a PublishSubject, so only a message arriving after this call is seen.
            final Disposable smsSubscription = collectionItem.subscribe(new Consumer<Object>() {
                @Override // io.reactivex.functions.Consumer
                public void accept(Object obj) {
                    String message;
                    String smsText = (String) obj;
                    RetrieverConfig retrieverConfig = CodeExtractor.this.config;
                    if (retrieverConfig.enabled) {
                        // Keep only the first standalone code of the configured length
                        final String pattern = new StringBuilder("\\b[0-9A-Z]{").append(retrieverConfig.codeLength).append("}\\b").toString();
                        k4.KotlinIntrinsics.checkNotNullParameter(pattern, "pattern");
                        Pattern compile = Pattern.compile(pattern);
                        k4.KotlinIntrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                        if (smsText != null) {
                            Matcher matcher = compile.matcher(smsText);
                            k4.KotlinIntrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
                            // With codeLength 4, "Code 7G2K here" yields "7G2K". "12345" yields
                            // null because no four-character run is bounded by word breaks, and
                            // lowercase letters never match.
                            if (matcher.find(0)) {
                                message = matcher.group();
                                k4.KotlinIntrinsics.checkNotNullExpressionValue(message, "matchResult.group()");
                            } else {
                                message = null;
                            }
                            smsText = message;
                        } else {
                            smsText = null;
                        }
                    }
                    // Each subscriber gets this single value and then completion, even when the
                    // value is null because nothing matched.
                    emitter.onNext(smsText);
                    emitter.onComplete();
                }
            });
            // The subscriber's cancel ends the wait for the SMS.
            emitter.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {
                }

                @Override
                public void cancel() {
                    smsSubscription.dispose();
                }
            });
        }
    }

    public CodeExtractor(RetrieverConfig retrieverConfig) {
        this.config = retrieverConfig;
    }
}
