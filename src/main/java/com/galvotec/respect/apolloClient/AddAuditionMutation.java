/*
 * Describes one GraphQL mutation for the Apollo runtime: it sends six string values and reads back
 * one optional Boolean. Callers use either the constructor or Builder, which reject nulls, to fix
 * the values in an immutable Variables object. The runtime then gets the document, identifier and
 * name from this class, the variables through valueMap or marshaller, and it turns the reply into
 * Data through Mapper. Data can also write itself back out, and it caches its string and hash.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AddAuditionMutation implements Mutation<AddAuditionMutation.Data, AddAuditionMutation.Data, AddAuditionMutation.Variables> {
  /**
   * Fixed identifier returned unchanged by operationId(); nothing here derives or checks it
   * against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "08eaebc1cccadf322751e66e0d780e0c0429892ae39a8667d76812814de72da7";

  /**
   * All six variables are declared String!, which matches the non-null checks below; the result is
   * the single scalar field addAudition, with no sub-selection.
   */
  public static final String QUERY_DOCUMENT = "mutation AddAuditionMutation($showId: String!, $contactNo: String!, $email: String!, $name: String!, $photoIdURL: String!, $videoURL: String!) {\n"
      + "  addAudition(showId: $showId, contactNo: $contactNo, email: $email, name: $name, photoIdURL: $photoIdURL, videoURL: $videoURL)\n"
      + "}";

  /**
   * One shared instance; the name it returns matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddAuditionMutation";
    }
  };

  /**
   * Built once in the constructor and never replaced, so each mutation object always sends the
   * same values.
   */
  private final AddAuditionMutation.Variables variables;

  /**
   * Checks run in argument order, so with several nulls the failure message names the first one,
   * such as showId before email.
   */
  public AddAuditionMutation(String showId, String contactNo,
      String email, String name, String photoIdURL,
      String videoURL) {
    Utils.checkNotNull(showId, "showId == null");
    Utils.checkNotNull(contactNo, "contactNo == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(photoIdURL, "photoIdURL == null");
    Utils.checkNotNull(videoURL, "videoURL == null");
    variables = new AddAuditionMutation.Variables(showId, contactNo, email, name, photoIdURL, videoURL);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddAuditionMutation.Data wrapData(AddAuditionMutation.Data data) {
    return data;
  }

  @Override
  public AddAuditionMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddAuditionMutation.Data> responseFieldMapper() {
    return new AddAuditionMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters accept anything, null included; the checks are put off until build(), so fields can be
   * set in any order.
   */
  public static final class Builder {
    private String showId;

    private String contactNo;

    private String email;

    private String name;

    private String photoIdURL;

    private String videoURL;

    Builder() {
    }

    public Builder showId(String showId) {
      this.showId = showId;
      return this;
    }

    public Builder contactNo(String contactNo) {
      this.contactNo = contactNo;
      return this;
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder photoIdURL(String photoIdURL) {
      this.photoIdURL = photoIdURL;
      return this;
    }

    public Builder videoURL(String videoURL) {
      this.videoURL = videoURL;
      return this;
    }

    /**
     * These checks repeat the constructor's, so a Builder missing any field fails here with the
     * same message.
     */
    public AddAuditionMutation build() {
      Utils.checkNotNull(showId, "showId == null");
      Utils.checkNotNull(contactNo, "contactNo == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(photoIdURL, "photoIdURL == null");
      Utils.checkNotNull(videoURL, "videoURL == null");
      return new AddAuditionMutation(showId, contactNo, email, name, photoIdURL, videoURL);
    }
  }

  /**
   * Each value is held twice, once in a typed field for the getters and once in valueMap keyed by
   * its GraphQL variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final String showId;

    private final String contactNo;

    private final String email;

    private final String name;

    private final String photoIdURL;

    private final String videoURL;

    /**
     * LinkedHashMap keeps the insertion order of the puts below, so the map lists the six
     * variables in the order QUERY_DOCUMENT declares them; transient leaves it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String showId, String contactNo, String email,
        String name, String photoIdURL, String videoURL) {
      this.showId = showId;
      this.contactNo = contactNo;
      this.email = email;
      this.name = name;
      this.photoIdURL = photoIdURL;
      this.videoURL = videoURL;
      this.valueMap.put("showId", showId);
      this.valueMap.put("contactNo", contactNo);
      this.valueMap.put("email", email);
      this.valueMap.put("name", name);
      this.valueMap.put("photoIdURL", photoIdURL);
      this.valueMap.put("videoURL", videoURL);
    }

    public String showId() {
      return showId;
    }

    public String contactNo() {
      return contactNo;
    }

    public String email() {
      return email;
    }

    public String name() {
      return name;
    }

    public String photoIdURL() {
      return photoIdURL;
    }

    public String videoURL() {
      return videoURL;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the same map, so callers cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each key must match a $name in QUERY_DOCUMENT exactly, or the server gets a variable the
      // document does not declare.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("showId", showId);
          writer.writeString("contactNo", contactNo);
          writer.writeString("email", email);
          writer.writeString("name", name);
          writer.writeString("photoIdURL", photoIdURL);
          writer.writeString("videoURL", videoURL);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single descriptor for addAudition. Each argument maps to {kind: Variable, variableName:
     * ...}, so at send time the argument takes its value from the named variable. The builder
     * capacities 6 and 2 equal the entry counts. true marks the field optional, which lets null
     * through.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("addAudition", "addAudition", new UnmodifiableMapBuilder<String, Object>(6)
        .put("showId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "showId")
        .build())
        .put("contactNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contactNo")
        .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("photoIdURL", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "photoIdURL")
        .build())
        .put("videoURL", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "videoURL")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the descriptor marks the field optional.
     */
    final Boolean addAudition;

    /**
     * Lazily filled caches; volatile lets another thread see a finished value. Two threads racing
     * can both compute, but they store equal results.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Boolean addAudition) {
      this.addAudition = addAudition;
    }

    public Boolean addAudition() {
      return this.addAudition;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], addAudition);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addAudition=" + addAudition
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddAuditionMutation.Data) {
        AddAuditionMutation.Data that = (AddAuditionMutation.Data) o;
        // Null-safe comparison: two Data objects whose addAudition is null are equal.
        return ((this.addAudition == null) ? (that.addAudition == null) : this.addAudition.equals(that.addAudition));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag tells 'not yet computed' apart from any stored value. $hashCode is
      // written before the volatile flag, so a reader that sees the flag also sees the hash.
      // Example: null gives 1 * 1000003 ^ 0 = 1000003, and true gives 1000003 ^ 1231 = 1001100.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addAudition == null) ? 0 : addAudition.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddAuditionMutation.Data> {
      @Override
      public AddAuditionMutation.Data map(ResponseReader reader) {
        // Reads through the same descriptor the marshaller writes with, so a Data written out and
        // mapped back keeps its value.
        final Boolean addAudition = reader.readBoolean($responseFields[0]);
        return new AddAuditionMutation.Data(addAudition);
      }
    }
  }
}
