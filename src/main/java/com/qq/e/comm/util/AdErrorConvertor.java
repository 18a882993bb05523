/*
 * Turns an integer error code into an AdError with a display message, through one static method
 * with no shared state. Each known code picks its message from TextDecoder or StringDecoder by a
 * numeric key. It then either keeps its number or is folded into another code, and anything
 * unmatched becomes code 6000. The nested switches act as one lookup table, each default handing
 * the code on to the next switch.
 */
package com.qq.e.comm.util;

import com.chi.lp.StringDecoder;

import textcodec.core.util.strings.decoder.TextDecoder;

/**
 * Holds only the static conversion and declares no fields, so separate calls share no state in
 * this class.
 */
public class AdErrorConvertor {
  /**
   * Builds a new AdError on every path, so the result is never null. For example, 5010 misses the
   * if chain and the 2001, 3001 and 4001 switches, then matches its own case and yields
   * AdError(5010, message).
   */
  public static AdError formatErrorCode(int errorCode) {
    String message;
    AdError error;
    // The six codes tested here are checked before any switch. Their placement does not matter,
    // because none of them appears in a switch case.
    if(errorCode == 4014) {
      // Each branch names a decoder and a key; these two are all that vary between the message
      // lookups.
      message = TextDecoder.decode(new byte[0], 119);
      error = new AdError(4014, message);
    } else if(errorCode == 4015) {
      message = TextDecoder.decode(new byte[0], 1);
      error = new AdError(4015, message);
    } else if(errorCode == 5018) {
      message = TextDecoder.decode(new byte[0], 241);
      error = new AdError(5018, message);
    } else if(errorCode == 5019) {
      message = TextDecoder.decode(new byte[0], 216);
      error = new AdError(5019, message);
    } else if(errorCode == 5021) {
      // Uses StringDecoder rather than TextDecoder. Both classes take a key, so changing the class
      // changes the call even when the key stays the same.
      message = StringDecoder.decode(new byte[0], 208);
      error = new AdError(5021, message);
    } else if(errorCode == 5022) {
      message = TextDecoder.decode(new byte[0], 162);
      error = new AdError(5022, message);
    } else {
      // Each switch below covers one band of codes and passes anything else to the next switch
      // through its default. A code is tried band by band until it matches or reaches the last
      // default.
      switch(errorCode) {
      // Codes 2001 to 2003 keep their numbers, while 200101 to 200202 further down are folded into
      // the first two.
      case 2001:
        message = TextDecoder.decode(new byte[0], 214);
        error = new AdError(2001, message);
        break;
      case 2002:
        message = StringDecoder.decode(new byte[0], 55);
        error = new AdError(2002, message);
        break;
      case 2003:
        message = TextDecoder.decode(new byte[0], 70);
        error = new AdError(2003, message);
        break;
      default:
        switch(errorCode) {
        // 3004 and 3005 share the 3001 branch and come back as 3001, so the result no longer tells
        // the three apart.
        case 3001:
        case 3004:
        case 3005:
          message = TextDecoder.decode(new byte[0], 98);
          error = new AdError(3001, message);
          break;
        case 3002:
          message = TextDecoder.decode(new byte[0], 246);
          error = new AdError(3002, message);
          break;
        case 3003:
          message = StringDecoder.decode(new byte[0], 220);
          error = new AdError(3003, message);
          break;
        default:
          // Cases 4001 to 4009 keep their numbers. 4010, 4012, 4013 and 4016 match no case and end
          // up as 6000, even though 4013 and 4016 are produced further down as remapped codes.
          switch(errorCode) {
          case 4001:
            message = StringDecoder.decode(new byte[0], 192);
            error = new AdError(4001, message);
            break;
          case 4002:
            message = TextDecoder.decode(new byte[0], 158);
            error = new AdError(4002, message);
            break;
          case 4003:
            message = TextDecoder.decode(new byte[0], 3);
            error = new AdError(4003, message);
            break;
          case 4004:
            message = TextDecoder.decode(new byte[0], 43);
            error = new AdError(4004, message);
            break;
          case 4005:
            message = StringDecoder.decode(new byte[0], 137);
            error = new AdError(4005, message);
            break;
          case 4006:
            message = StringDecoder.decode(new byte[0], 186);
            error = new AdError(4006, message);
            break;
          case 4007:
            // Makes the same decoder call, with the same key, as the 6000 fallback at the end.
            message = StringDecoder.decode(new byte[0], 183);
            error = new AdError(4007, message);
            break;
          case 4008:
            message = TextDecoder.decode(new byte[0], 56);
            error = new AdError(4008, message);
            break;
          case 4009:
            message = TextDecoder.decode(new byte[0], 230);
            error = new AdError(4009, message);
            break;
          default:
            switch(errorCode) {
            case 4011:
              message = TextDecoder.decode(new byte[0], 227);
              error = new AdError(4011, message);
              break;
            case 4017:
              message = TextDecoder.decode(new byte[0], 232);
              error = new AdError(4017, message);
              break;
            // Codes 5001 to 5014 keep their numbers. 5015 to 5017, 5020 and 5023 are listed
            // nowhere and fall through to 6000.
            case 5001:
              message = StringDecoder.decode(new byte[0], 73);
              error = new AdError(5001, message);
              break;
            case 5002:
              message = StringDecoder.decode(new byte[0], 19);
              error = new AdError(5002, message);
              break;
            case 5003:
              message = TextDecoder.decode(new byte[0], 189);
              error = new AdError(5003, message);
              break;
            case 5004:
              message = TextDecoder.decode(new byte[0], 12);
              error = new AdError(5004, message);
              break;
            case 5005:
              message = TextDecoder.decode(new byte[0], 21);
              error = new AdError(5005, message);
              break;
            case 5006:
              message = TextDecoder.decode(new byte[0], 33);
              error = new AdError(5006, message);
              break;
            case 5007:
              message = TextDecoder.decode(new byte[0], 35);
              error = new AdError(5007, message);
              break;
            case 5008:
              message = StringDecoder.decode(new byte[0], 201);
              error = new AdError(5008, message);
              break;
            case 5009:
              message = StringDecoder.decode(new byte[0], 97);
              error = new AdError(5009, message);
              break;
            case 5010:
              message = TextDecoder.decode(new byte[0], 78);
              error = new AdError(5010, message);
              break;
            case 5011:
              message = StringDecoder.decode(new byte[0], 177);
              error = new AdError(5011, message);
              break;
            case 5012:
              message = StringDecoder.decode(new byte[0], 179);
              error = new AdError(5012, message);
              break;
            case 5013:
              message = StringDecoder.decode(new byte[0], 13);
              error = new AdError(5013, message);
              break;
            case 5014:
              message = TextDecoder.decode(new byte[0], 112);
              error = new AdError(5014, message);
              break;
            case 5024:
              message = TextDecoder.decode(new byte[0], 58);
              error = new AdError(5024, message);
              break;
            default:
              switch(errorCode) {
              case 100133:
                message = StringDecoder.decode(new byte[0], 167);
                error = new AdError(100133, message);
                break;
              // 100159 is reported as 4016, a code that no case accepts as input, so passing the
              // result back in would give 6000.
              case 100159:
                message = TextDecoder.decode(new byte[0], 244);
                error = new AdError(4016, message);
                break;
              case 102006:
                message = StringDecoder.decode(new byte[0], 236);
                error = new AdError(102006, message);
                break;
              case 107009:
                message = StringDecoder.decode(new byte[0], 9);
                error = new AdError(107009, message);
                break;
              case 107011:
                message = StringDecoder.decode(new byte[0], 15);
                error = new AdError(107011, message);
                break;
              case 107030:
                message = TextDecoder.decode(new byte[0], 18);
                error = new AdError(107030, message);
                break;
              case 107040:
                message = StringDecoder.decode(new byte[0], 78);
                error = new AdError(107040, message);
                break;
              case 107065:
                message = TextDecoder.decode(new byte[0], 140);
                error = new AdError(107065, message);
                break;
              case 109502:
                message = TextDecoder.decode(new byte[0], 11);
                error = new AdError(109502, message);
                break;
              // 109506 is folded into 5005 but makes the same StringDecoder call as 5013, not the
              // TextDecoder call that 5005 itself uses.
              case 109506:
                message = StringDecoder.decode(new byte[0], 13);
                error = new AdError(5005, message);
                break;
              case 109507:
                message = StringDecoder.decode(new byte[0], 70);
                error = new AdError(5009, message);
                break;
              // Makes the same TextDecoder call as 4003 but keeps its own number, 109512.
              case 109512:
                message = TextDecoder.decode(new byte[0], 3);
                error = new AdError(109512, message);
                break;
              default:
                // The 1320xx codes sit in their own switch, and 132006 is absent, so it falls to
                // 6000.
                switch(errorCode) {
                case 132005:
                  message = StringDecoder.decode(new byte[0], 50);
                  error = new AdError(132005, message);
                  break;
                case 132007:
                  message = TextDecoder.decode(new byte[0], 213);
                  error = new AdError(132007, message);
                  break;
                case 132008:
                  message = TextDecoder.decode(new byte[0], 197);
                  error = new AdError(132008, message);
                  break;
                default:
                  // Order between these switches only matters for a code listed twice, and 100135
                  // and 100136 each appear once.
                  switch(errorCode) {
                  case 100135:
                    message = StringDecoder.decode(new byte[0], 173);
                    error = new AdError(100135, message);
                    break;
                  case 100136:
                    message = StringDecoder.decode(new byte[0], 226);
                    error = new AdError(100136, message);
                    break;
                  default:
                    switch(errorCode) {
                    case 107034:
                      // Reported the same way as 5010.
                      message = TextDecoder.decode(new byte[0], 78);
                      error = new AdError(5010, message);
                      break;
                    // 107035 is reported as 4013, another code that exists here only as an output.
                    case 107035:
                      message = TextDecoder.decode(new byte[0], 243);
                      error = new AdError(4013, message);
                      break;
                    default:
                      // Java allows the default to sit before other cases. It still runs only when
                      // neither 107049, 107050 nor any case after the default matches.
                      switch(errorCode) {
                      case 107049:
                        message = StringDecoder.decode(new byte[0], 53);
                        error = new AdError(107049, message);
                        break;
                      case 107050:
                        message = StringDecoder.decode(new byte[0], 67);
                        error = new AdError(107050, message);
                        break;
                      default:
                        // Unmapped codes become 6000 with the original code appended.
                        message = StringDecoder.decode(new byte[0], 183);
                        // The int is concatenated as decimal digits with no separator, so 123456
                        // gives the decoded text followed directly by 123456.
                        error = new AdError(6000, message + errorCode);
                        break;
                      // The 2001xx codes collapse to 2001 and the 2002xx codes to 2002, each with
                      // its own key. Only the message tells them apart afterwards.
                      case 200101:
                        message = StringDecoder.decode(new byte[0], 38);
                        error = new AdError(2001, message);
                        break;
                      case 200102:
                        message = TextDecoder.decode(new byte[0], 121);
                        error = new AdError(2001, message);
                        break;
                      case 200103:
                        message = StringDecoder.decode(new byte[0], 89);
                        error = new AdError(2001, message);
                        break;
                      case 200201:
                        message = StringDecoder.decode(new byte[0], 167);
                        error = new AdError(2002, message);
                        break;
                      case 200202:
                        message = TextDecoder.decode(new byte[0], 76);
                        error = new AdError(2002, message);
                        break;
                      // All four 4001xx codes share one message and become 4001, with the input
                      // number appended so it survives the folding. For example, 400103 gives the
                      // text followed by 400103. 200103 also uses key 89, but through
                      // StringDecoder.
                      case 400101:
                      case 400102:
                      case 400103:
                      case 400104:
                        message = TextDecoder.decode(new byte[0], 89);
                        error = new AdError(4001, message + errorCode);
                        break;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // The error variable is definitely assigned here because the if branches, every case before
    // its break and each default all set it.
    return error;
  }
}
