/*
 * Republishes the activity's own lifecycle callbacks as LifecycleEvent values through a
 * LifecyclePublisher. The publisher is fetched from the activity component in onCreate, after
 * super.onCreate. Each callback calls its super method first and then publishes, so subscribers
 * hear of each stage only after the base class has handled it.
 */
package com.tortario.androidtv;

import android.content.Intent;
import android.os.Bundle;

import com.ixtedex.common.activity.LifecycleEvent;
import com.ixtedex.common.activity.LifecyclePublisher;
import com.tortario.androidtv.background.BaseActivity;

public abstract class LifecycleActivity extends BaseActivity {
   private LifecyclePublisher lifecyclePublisher;

   /**
    * Null until onCreate has run.
    */
   public LifecyclePublisher getLifecycleProvider() {
      return this.lifecyclePublisher;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Forwards the request code, result code and intent unchanged, so subscribers can match
      // results to their own requests.
      this.lifecyclePublisher.publishActivityResult(requestCode, resultCode, data);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.lifecyclePublisher = this.getActivityComponent().getAnalytics();
      this.lifecyclePublisher.publish(LifecycleEvent.CREATE);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.lifecyclePublisher.publish(LifecycleEvent.DESTROY);
   }

   @Override
   protected void onPause() {
      super.onPause();
      this.lifecyclePublisher.publish(LifecycleEvent.PAUSE);
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.lifecyclePublisher.publish(LifecycleEvent.RESUME);
   }

   @Override
   protected void onStart() {
      super.onStart();
      this.lifecyclePublisher.publish(LifecycleEvent.START);
   }

   @Override
   protected void onStop() {
      super.onStop();
      this.lifecyclePublisher.publish(LifecycleEvent.STOP);
   }
}
