/*
 * Holds one shared Joda-Time PeriodFormatter that prints hours, minutes and seconds separated by
 * colons, each padded to two digits.
 */
package com.ixtedex.common.extensions;

import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class FormatHolder {

  /**
   * printZeroAlways comes after hours, so minutes and seconds print even when zero: 1 hour 5
   * seconds prints 01:00:05.
   */
  public static final PeriodFormatter FORMAT = new PeriodFormatterBuilder()
      .minimumPrintedDigits(2)
      .appendHours()
      .appendSeparator(":")
      .printZeroAlways()
      .appendMinutes()
      .appendSeparator(":")
      .printZeroAlways()
      .appendSeconds()
      .toFormatter();


}
