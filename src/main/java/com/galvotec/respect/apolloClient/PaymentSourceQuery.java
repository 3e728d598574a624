/*
 * Describes a parameterless GraphQL query for the current payment source and turns its JSON
 * response into immutable Java objects through the Apollo runtime's Operation contract. The client
 * sends queryDocument or operationId and then decodes the response with responseFieldMapper.
 * Data.Mapper reads the top-level paymentSource object and hands it to PaymentSource.Mapper, which
 * hands each element of the sources list to Source.Mapper. Each value class keeps a static
 * $responseFields array that its Mapper (reading) and its marshaller (writing back in response
 * shape) index by position, so array order, read order and write order must stay aligned.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Data is both the parsed and the wrapped result type, because wrapData returns its argument
 * unchanged; the operation takes no variables.
 */
public final class PaymentSourceQuery implements Query<PaymentSourceQuery.Data, PaymentSourceQuery.Data, Operation.Variables> {
  /**
   * Returned as is by operationId(); it is paired with QUERY_DOCUMENT, so editing the document
   * text without replacing this value leaves the two out of step.
   */
  public static final String OPERATION_ID = "b9a8e0b522c5d95357aa1608c15a4921bc0af2f800f99ce46c366a38fc97ceaf";

  /**
   * Every field selected here, including each __typename, has an entry in one of the
   * $responseFields arrays below; a field added here without a matching array entry and Mapper
   * read is never decoded.
   */
  public static final String QUERY_DOCUMENT = "query PaymentSourceQuery {\n"
      + "  paymentSource {\n"
      + "    __typename\n"
      + "    stripeCustomerId\n"
      + "    defaultSource\n"
      + "    sources {\n"
      + "      __typename\n"
      + "      id\n"
      + "      object\n"
      + "      brand\n"
      + "      country\n"
      + "      cvc_check\n"
      + "      exp_month\n"
      + "      exp_year\n"
      + "      last4\n"
      + "      name\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Single shared instance returned by name(); the string matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PaymentSourceQuery";
    }
  };

  /**
   * The document declares no variables, so the library's shared empty instance is used instead of
   * a Variables subclass.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PaymentSourceQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; it holds only child mappers and keeps no response state between
    // parses.
    return new PaymentSourceQuery.Data.Mapper();
  }

  @Override
  public PaymentSourceQuery.Data wrapData(PaymentSourceQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Root of the response, holding the one optional paymentSource object.
   */
  public static class Data implements Operation.Data {
    /**
     * The fourth argument true marks paymentSource as optional, so a null value in the response is
     * allowed and leaves paymentSource() null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("paymentSource", "paymentSource", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final PaymentSource paymentSource;

    public Data(PaymentSource paymentSource) {
      this.paymentSource = paymentSource;
    }

    public PaymentSource paymentSource() {
      return this.paymentSource;
    }

    /**
     * Writes this object back in response shape, the reverse of Data.Mapper, using the same field
     * table.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The null check is required because paymentSource is optional: a null field is written
          // as an explicit null instead of calling marshaller() on a null reference.
          writer.writeObject($responseFields[0], paymentSource != null ? paymentSource.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object on each map call.
       */
      final PaymentSource.Mapper paymentSourceFieldMapper = new PaymentSource.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is decoded by delegating to PaymentSource.Mapper through this
        // callback, with a reader for that object.
        final PaymentSource paymentSource = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PaymentSource>() {
          @Override
          public PaymentSource read(ResponseReader reader) {
            return paymentSourceFieldMapper.map(reader);
          }
        });
        return new Data(paymentSource);
      }
    }
  }

  /**
   * Payment source object: required __typename plus three optional fields, one of them the list of
   * saved sources.
   */
  public static class PaymentSource {
    /**
     * Indices 0 to 3 are shared by marshal and map; __typename is the only entry with the optional
     * flag false, matching the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stripeCustomerId", "stripeCustomerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("defaultSource", "defaultSource", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sources", "sources", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String stripeCustomerId;
    final String defaultSource;
    final List<Source> sources;

    public PaymentSource(String __typename, String stripeCustomerId, String defaultSource, List<Source> sources) {
      // Rejects a null __typename, so a response missing it fails while mapping instead of
      // producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.stripeCustomerId = stripeCustomerId;
      this.defaultSource = defaultSource;
      this.sources = sources;
    }

    public String stripeCustomerId() {
      return this.stripeCustomerId;
    }

    public String defaultSource() {
      return this.defaultSource;
    }

    public List<Source> sources() {
      return this.sources;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], stripeCustomerId);
          writer.writeString($responseFields[2], defaultSource);
          // The list field is handed to writeList as stored; each element is written through its
          // own marshaller, so elements are expected to be non-null Source objects.
          writer.writeList($responseFields[3], sources, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter supplies a raw List, hence the unchecked cast back to List<Source>.
              for (Source $item : (List<Source>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<PaymentSource> {
      /**
       * One Source.Mapper per PaymentSource.Mapper, reused for every element of the sources list.
       */
      final Source.Mapper sourceFieldMapper = new Source.Mapper();

      @Override
      public PaymentSource map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String stripeCustomerId = reader.readString($responseFields[1]);
        final String defaultSource = reader.readString($responseFields[2]);
        // Each list item is read as a nested object and decoded by the shared Source.Mapper.
        final List<Source> sources = reader.readList($responseFields[3], new ResponseReader.ListReader<Source>() {
          @Override
          public Source read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Source>() {
              @Override
              public Source read(ResponseReader reader) {
                return sourceFieldMapper.map(reader);
              }
            });
          }
        });
        return new PaymentSource(__typename, stripeCustomerId, defaultSource, sources);
      }
    }
  }

  /**
   * One saved card-style source with ten fields; only __typename is required.
   */
  public static class Source {
    /**
     * exp_month and exp_year use forInt while the rest are strings; the index of each entry is
     * reused by marshal and map below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("object", "object", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("brand", "brand", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cvc_check", "cvc_check", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("exp_month", "exp_month", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("exp_year", "exp_year", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("last4", "last4", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String id;
    final String object;
    final String brand;
    final String country;
    final String cvc_check;
    /**
     * Boxed Integer so a null expiry month or year from the response stays null instead of
     * becoming 0.
     */
    final Integer exp_month;
    final Integer exp_year;
    final String last4;
    final String name;

    public Source(String __typename, String id, String object, String brand, String country, String cvc_check, Integer exp_month, Integer exp_year, String last4, String name) {
      // Same required-__typename rule as PaymentSource.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.object = object;
      this.brand = brand;
      this.country = country;
      this.cvc_check = cvc_check;
      this.exp_month = exp_month;
      this.exp_year = exp_year;
      this.last4 = last4;
      this.name = name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], object);
          writer.writeString($responseFields[3], brand);
          writer.writeString($responseFields[4], country);
          writer.writeString($responseFields[5], cvc_check);
          // writeInt takes the boxed values, so null expiry fields are written back as null.
          writer.writeInt($responseFields[6], exp_month);
          writer.writeInt($responseFields[7], exp_year);
          writer.writeString($responseFields[8], last4);
          writer.writeString($responseFields[9], name);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Source> {
      @Override
      public Source map(ResponseReader reader) {
        // Reads follow the $responseFields indices one by one; a shifted index would store a value
        // under the wrong field.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String object = reader.readString($responseFields[2]);
        final String brand = reader.readString($responseFields[3]);
        final String country = reader.readString($responseFields[4]);
        final String cvc_check = reader.readString($responseFields[5]);
        final Integer exp_month = reader.readInt($responseFields[6]);
        final Integer exp_year = reader.readInt($responseFields[7]);
        final String last4 = reader.readString($responseFields[8]);
        final String name = reader.readString($responseFields[9]);
        return new Source(__typename, id, object, brand, country, cvc_check, exp_month, exp_year, last4, name);
      }
    }
  }
}
