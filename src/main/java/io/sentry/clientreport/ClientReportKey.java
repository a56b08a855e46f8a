// The served crash-report client declares ClientReportKey package-private; the first commit uses it
// from another package. This public class with the same constructor, getters and equality takes
// its place, so the library's own classes in this package keep working with it.
package io.sentry.clientreport;

import java.util.Objects;

/** A (discard reason, data category) pair that lost events are counted under. */
public final class ClientReportKey {
  private final String reason;
  private final String category;

  public ClientReportKey(String reason, String category) {
    this.reason = reason;
    this.category = category;
  }

  public String getReason() {
    return reason;
  }

  public String getCategory() {
    return category;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ClientReportKey)) return false;
    ClientReportKey that = (ClientReportKey) o;
    return Objects.equals(reason, that.reason) && Objects.equals(category, that.category);
  }

  @Override
  public int hashCode() {
    return Objects.hash(reason, category);
  }
}
