/*
 * Describes a GraphQL query for the Apollo client with no variables. It fetches a list of
 * horoscope entries, each carrying a title, a frequency and a list of data items with title,
 * subtitle and text. Because it uses the shared empty variables, building it needs no input:
 * instances come from builder().build() or the implicit no-argument constructor. Data.Mapper reads
 * the top-level list and passes each element to Horoscope.Mapper, which hands each data item on to
 * Datum.Mapper, and the marshallers walk the same nesting back out. Each class's static
 * $responseFields table fixes, by position, which field its mapper and marshaller read and write.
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
import com.galvotec.respect.apolloClient.type.CustomType;

import java.util.Collections;
import java.util.List;

public final class HoroscopeQuery implements Query<HoroscopeQuery.Data, HoroscopeQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "5ffd5264a8f7803d60bae9287bff966f7d8ef1a387501ad2b5389e2139d728c4";

  /**
   * The query takes no arguments, so the horoscope field has no argument map in $responseFields
   * below.
   */
  public static final String QUERY_DOCUMENT = "query HoroscopeQuery {\n"
      + "  horoscope {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    title\n"
      + "    frequency\n"
      + "    data {\n"
      + "      __typename\n"
      + "      title\n"
      + "      subtitle\n"
      + "      text\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HoroscopeQuery";
    }
  };

  /**
   * The shared empty variables instance. With nothing to send, this query needs no Variables
   * subclass and no marshaller of its own.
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
  public ResponseFieldMapper<HoroscopeQuery.Data> responseFieldMapper() {
    return new HoroscopeQuery.Data.Mapper();
  }

  @Override
  public HoroscopeQuery.Data wrapData(HoroscopeQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder has no state and only calls the no-argument constructor. Its own constructor is
   * package-private, so code outside the package gets one through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public HoroscopeQuery build() {
      return new HoroscopeQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * horoscope is an optional list with no arguments; index 0 is used by both the marshaller and
     * the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("horoscope", "horoscope", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the field is optional.
     */
    final List<Horoscope> horoscope;

    public Data(List<Horoscope> horoscope) {
      this.horoscope = horoscope;
    }

    public List<Horoscope> horoscope() {
      return this.horoscope;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], horoscope, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list is cast to List<Horoscope>, and marshaller() is called on each
              // element directly, so every element must be a non-null Horoscope.
              for (Horoscope $item : (List<Horoscope>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once with the Data mapper and reused for each horoscope element.
       */
      final Horoscope.Mapper horoscopeFieldMapper = new Horoscope.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final List<Horoscope> horoscope = reader.readList($responseFields[0], new ResponseReader.ListReader<Horoscope>() {
          @Override
          public Horoscope read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Horoscope>() {
              @Override
              public Horoscope read(ResponseReader reader) {
                return horoscopeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(horoscope);
      }
    }
  }

  public static class Horoscope {
    /**
     * Five fields in selection order. __typename and _id are required and checked by the
     * constructor; title, frequency and data are optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("frequency", "frequency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String _id;
    final String title;
    final String frequency;
    final List<Datum> data;

    public Horoscope(String __typename, String _id, String title, String frequency, List<Datum> data) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = title;
      this.frequency = frequency;
      this.data = data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Cast to CustomTypeField because index 1 was built with forCustomType for the ID
          // scalar.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], frequency);
          writer.writeList($responseFields[4], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Follows the same cast pattern as the top-level list; each Datum writes its four
              // string fields through its own marshaller.
              for (Datum $item : (List<Datum>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Horoscope> {
      final Datum.Mapper datumFieldMapper = new Datum.Mapper();

      @Override
      public Horoscope map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String frequency = reader.readString($responseFields[3]);
        // Each data item is mapped by the single reused Datum.Mapper.
        final List<Datum> data = reader.readList($responseFields[4], new ResponseReader.ListReader<Datum>() {
          @Override
          public Datum read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Datum>() {
              @Override
              public Datum read(ResponseReader reader) {
                return datumFieldMapper.map(reader);
              }
            });
          }
        });
        return new Horoscope(__typename, _id, title, frequency, data);
      }
    }
  }

  public static class Datum {
    /**
     * Datum has no _id. Only __typename is required; title, subtitle and text may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;
    final String title;
    final String subtitle;
    final String text;

    public Datum(String __typename, String title, String subtitle, String text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.subtitle = subtitle;
      this.text = text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], subtitle);
          writer.writeString($responseFields[3], text);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Datum> {
      @Override
      public Datum map(ResponseReader reader) {
        // Reads in table order of __typename, title, subtitle and text, and the constructor then
        // rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String subtitle = reader.readString($responseFields[2]);
        final String text = reader.readString($responseFields[3]);
        return new Datum(__typename, title, subtitle, text);
      }
    }
  }
}
