package com.ixtedex.common.session

import com.ixtedex.common.optional.Optional
import com.ixtedex.common.rx2.toFlowable
import com.tortario.common.api.user.model.user.User
import io.reactivex.Flowable
import rx.subjects.PublishSubject

class LogoutNotifier {
    /**
     * PublishSubject keeps no history, so a logout sent before anyone listens is never delivered
     * to them. A logout without a user travels as absent, since the stream carries no null.
     */
    private val logoutPublisher = PublishSubject.create<Optional<User>>()

    fun listenForLogout(): Flowable<Optional<User>> {
        return logoutPublisher.toFlowable()
    }

    fun notifyOfLogout(user: User?) {
        logoutPublisher.onNext(Optional.fromNullable(user))
    }
}
